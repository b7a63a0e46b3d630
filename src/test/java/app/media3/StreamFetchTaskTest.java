package app.media3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppHelper;
import app.media4.AdResponse;
import app.media4.VideoInfo;
import app.ui3.AppContext;

/**
 * A URL is resolved through the resolver that the request holds: it gets a page request for the
 * URL, its result comes back, and what the resolver hands on reaches the task on the main thread,
 * whose listener is told of the success.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamFetchTaskTest {
    @Before
    public void setUp() {
        AppContext.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void urlIsResolvedThroughTheRequestsResolver() {
        VideoInfo video = new VideoInfo();
        List<AppHelper> asked = new ArrayList<>();
        AppHelper request = new AppHelper();
        request.aux = new MediaSource2() {
            public boolean isEmbedUrl(String url) { return false; }
            public JSONObject fetchJson(String url) { return new JSONObject(); }
            public boolean isPlaylist(String url) { return false; }
            public boolean isSupportedHost(String url) { return true; }
            public boolean isDirectLink(String url) { return false; }

            public AdResponse parseMedia(AppHelper page, ResultCallback callback) {
                asked.add(page);
                AdResponse response = new AdResponse();
                response.extras = video;
                callback.deliver(response);
                return response;
            }
        };
        StreamFetchTask task = new StreamFetchTask(request, "https://example.test/watch?v=1");
        List<String> told = new ArrayList<>();
        task.listener = new StreamCallback() {
            public void onSuccess() { told.add("success"); }
            public void onFailure() { told.add("failure"); }
        };

        assertSame(video, task.fetchStream());
        assertEquals("https://example.test/watch?v=1", asked.get(0).ref);
        assertTrue(((java.util.Map) asked.get(0).extra).containsKey("DOWNLOAD_TASK_CREATE_TIME"));

        shadowOf(Looper.getMainLooper()).idle();
        assertSame(video, task.result);
        assertFalse(task.active);
        assertEquals(List.of("success"), told);
    }
}
