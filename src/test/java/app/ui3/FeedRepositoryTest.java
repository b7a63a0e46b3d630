package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import ai.MediaSession;
import deps.DependencyHolder;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The feed: a listing page fetched over the extractor's client from a local server, read into
 * rows. The repository and its video store are built as AppState.createHolder builds them (the
 * shared holder itself can't be made here: its floating controller's system services are named
 * by hidden strings).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedRepositoryTest {
    private static final String PAGE = "{\"-2877951688772724\":1,\"contents\":[{\"videoRenderer\":"
            + "{\"videoId\":\"v1\",\"title\":\"First\",\"lengthText\":\"1:05\",\"viewCountText\":\"1,234 views\"}}]}";

    private final MockWebServer server = new MockWebServer();
    private MediaSession session;
    private FeedRepository feed;
    private String key;

    @Before
    public void setUp() throws Exception {
        server.start();
        app.extractor.ExtractorFactory.create(new OkHttpClient(), "feed");
        session = new MediaSession(-1);
        AppState.holder = new DependencyHolder();
        AppState.holder.session = session;
        feed = new FeedRepository(session);
        // A key that holds the feed marker is fetched as it stands.
        key = server.url("/feed?" + System.nanoTime() + "-2005905823960180").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void fetchesAListingOnceAndKeepsItsRows() {
        server.enqueue(new MockResponse().setBody(PAGE));

        List rows = feed.fetchItems(key);

        assertEquals(1, rows.size());
        MediaItem2 row = (MediaItem2) rows.get(0);
        assertEquals("First", row.subtitle);
        assertEquals(65, row.duration);
        assertEquals(rows, feed.fetchItems(key));
        assertEquals(1, server.getRequestCount());
        assertEquals(row, session.findById(row.title));
    }

    @Test
    public void aFailedFetchIsNotKeptAndIsAskedAgain() {
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody(PAGE));

        assertTrue(feed.fetchItems(key).isEmpty());
        assertEquals(1, feed.fetchItems(key).size());
        assertEquals(2, server.getRequestCount());
    }
}
