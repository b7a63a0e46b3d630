package app.media3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static strings.StringDecoder.decode;

import android.webkit.CookieManager;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.jsbridge.ExtractException;
import app.media4.VideoInfo;

/**
 * A resolved player payload is read with its stream URL under the second key when the first is
 * empty, and a payload without one fails; a page request carries the cookie header only when the
 * web view holds a cookie for the page.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamResolverTest {

    @Test
    public void thePayloadsSecondUrlStandsInForAnEmptyFirst() throws Exception {
        JSONObject item = new JSONObject().put(decode(-536932519447668L), "")
                .put(decode(-536971174153332L), "https://cdn.test/v/clip.mp4").put(decode(-536868094938228L), 95);
        JSONObject payload = new JSONObject().put(decode(-536752130821236L), "Clip")
                .put(decode(-536842325134452L), item);

        VideoInfo info = StreamResolver.fromJson(payload, "https://page.test/v");

        assertEquals("Clip", info.title);
        assertEquals(95L, info.duration);
    }

    @Test
    public void aPayloadWithoutAStreamUrlFails() throws Exception {
        JSONObject payload = new JSONObject().put(decode(-536842325134452L), new JSONObject());
        try {
            StreamResolver.fromJson(payload, "https://page.test/v");
            fail();
        } catch (ExtractException expected) {
            assertEquals(decode(-537061368466548L), expected.getMessage());
        }
    }

    @Test
    public void thePageRequestCarriesTheWebViewsCookieOnlyWhenItHasOne() {
        Map without = BingSearchParser.buildCookieMap("https://search.test/a");
        CookieManager.getInstance().setCookie("https://search.test/b", "sid=42");
        Map with = BingSearchParser.buildCookieMap("https://search.test/b");

        assertEquals(1, without.size());
        assertEquals(2, with.size());
        assertEquals("sid=42", ((List) with.get(decode(-381918559800436L))).get(0));
    }
}
