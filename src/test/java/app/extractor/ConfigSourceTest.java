package app.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.UndeclaredThrowableException;

import app.feed.PageKind;
import app.feed.Section;
import app.ui.PendingRequest;
import com.google.gson.JsonParser;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The site extractor as HomeDataTask builds it (ExtractorFactory.create) and the list loaders call
 * it: its ConfigSource calls reach the site APIs, which fetch the page from a local server; the
 * stream resolve of the splash's task reads a cached config without fetching.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigSourceTest {
    /** A page config: its config key makes it the root; the title stands under the model key (its check and read ids both). */
    private static final String PAGE = "{\"-2877951688772724\":1,\"-2877620976290932\":\"Mix\",\"-2877638156160116\":\"Mix\"}";

    private final MockWebServer server = new MockWebServer();
    private YoutubeExtractor extractor;

    @Before
    public void setUp() throws Exception {
        server.start();
        extractor = ExtractorFactory.create(new OkHttpClient(), "source");
    }

    @After
    public void tearDown() throws Exception {
        WebConfigLoader.cachedJson = null;
        server.shutdown();
    }

    @Test
    public void aPlaylistIsFetchedFromItsUrlAndTitledByThePage() throws Exception {
        server.enqueue(new MockResponse().setBody(PAGE));

        PendingRequest request = extractor.fetchPlaylist(server.url("/list?id=7").toString());

        assertEquals("Mix", request.title);
        assertEquals(1, request.params.size());
        assertEquals("GET /list?id=7 HTTP/1.1", server.takeRequest().getRequestLine());
    }

    @Test
    public void aSectionsVideosAreFetchedFromTheUrlInItsTitle() throws Exception {
        server.enqueue(new MockResponse().setBody(PAGE));

        assertTrue(extractor.fetchVideoList(new Section(null, server.url("/queue").toString(), PageKind.PLAYLIST, null, null, null)).isEmpty());
        assertEquals("/queue", server.takeRequest().getPath());
    }

    @Test
    public void aRefusedPageFailsWithItsStatus() {
        server.enqueue(new MockResponse().setResponseCode(404));
        try {
            extractor.fetchPlaylist(server.url("/gone").toString());
            fail();
        } catch (UndeclaredThrowableException e) {
            assertTrue(e.getCause() instanceof HttpStatusException);
            assertTrue(e.getCause().getMessage().startsWith("404"));
        }
    }

    @Test
    public void theStreamResolveTakesTheCachedConfigWithoutAFetch() {
        WebConfigLoader.cachedJson = JsonParser.parseString(PAGE);

        assertEquals("Mix", extractor.resolveStream(null).model);
        assertEquals(0, server.getRequestCount());
    }
}
