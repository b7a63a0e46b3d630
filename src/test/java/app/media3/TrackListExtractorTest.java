package app.media3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Test;

import app.jsbridge.ExtractException;
import app.jsbridge.NamedTask;

/**
 * A track-list page: a sign-in page is refused as blocked, and a page that neither its video
 * sources nor its track block can read fails with code 6.
 */
public class TrackListExtractorTest {
    private static final String PAGE = "https://tracks.test/watch/9";

    @Test
    public void aSignInPageIsRefusedAsBlocked() throws Exception {
        Document page = Jsoup.parse("<html><body><form><input type=\"password\"></form>"
                + "<video src=\"/media/clip.mp4\"></video></body></html>", PAGE);
        try {
            new TrackListExtractor().extract(page, new HashMap());
            fail();
        } catch (NamedTask expected) {
            assertTrue(expected.getMessage().endsWith(PAGE));
        }
    }

    @Test
    public void aPageWithoutSourcesOrTrackBlockFailsWithCode6() {
        Document page = Jsoup.parse("<html><body><p>nothing here</p></body></html>", PAGE);
        try {
            new TrackListExtractor().extract(page, new HashMap());
            fail();
        } catch (ExtractException expected) {
            assertEquals(6, expected.getErrorCode());
        }
    }
}
