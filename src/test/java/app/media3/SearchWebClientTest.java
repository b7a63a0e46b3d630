package app.media3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static strings.StringDecoder.decode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.AppHelper;
import app.jsbridge.ExtractException;
import app.media4.MediaFile;
import app.media4.VideoInfo;

/**
 * The search page source: a page that no resolver endpoint reads fails with the page's URL and body
 * in the error's details, and a resolved video's streams all get the request's header value.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchWebClientTest {

    @Test
    public void anUnreadPageFailsWithItsUrlAndBodyInTheDetails() {
        SearchWebClient client = new SearchWebClient();
        AppHelper request = new AppHelper();
        request.ref = "https://search.test/watch?q=1";
        client.fetchRequest = request;
        try {
            client.parse("<html>no player</html>");
            fail();
        } catch (Exception e) {
            Map details = ((ExtractException) e).getExtractInfo().headers;
            assertEquals("https://search.test/watch?q=1", details.get(decode(-403749878566004L)));
            assertEquals("<html>no player</html>", details.get(decode(-403767058435188L)));
        }
    }

    @Test
    public void everyStreamGetsTheRequestsHeaderValueOnlyWhenItHasOne() {
        MediaFile withHeaders = new MediaFile();
        withHeaders.headers = new HashMap();
        MediaFile bare = new MediaFile();
        VideoInfo info = new VideoInfo();
        info.streams = new ArrayList<>(Arrays.asList(withHeaders, bare));
        AppHelper request = new AppHelper();

        StreamResolver.attachHeader(info, request);
        assertNull(bare.headers);

        request.putExtra("Agent/2", decode(-536679116377204L));
        StreamResolver.attachHeader(info, request);
        for (MediaFile file : info.streams) {
            assertEquals(Collections.singletonList("Agent/2"), file.headers.get(decode(-536709181148276L)));
        }
    }
}
