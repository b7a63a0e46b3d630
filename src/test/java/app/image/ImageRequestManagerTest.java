package app.image;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Glide hands out the app's request manager, whose requests keep the default options that are
 * set on it as the app's own options type.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageRequestManagerTest {

    @Test
    public void glideGivesTheAppsManagerAndItsRequestsKeepTheDefaultOptions() {
        Application app = RuntimeEnvironment.getApplication();
        ImageRequestManager manager = (ImageRequestManager) Glide.with(app);
        manager.setDefaultRequestOptions(new RequestOptions().override(12, 34));

        ImageRequest request = manager.load("https://example.invalid/cover.png");
        assertEquals(12, request.getOverrideWidth());
        assertEquals(34, request.getOverrideHeight());
    }
}
