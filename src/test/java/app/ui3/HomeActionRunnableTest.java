package app.ui3;

import static org.junit.Assert.assertEquals;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.ScreensTest;
import com.rennolix.mp4mp3.videodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The home actions posted to the UI thread: mode 6 tells the user the sleep timer was canceled.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActionRunnableTest {

    @Test
    public void theCanceledSleepTimerIsToldOnTheHomeScreen() {
        ScreensTest.makeFloatingPlayer();
        HomeActivity home = ScreensTest.startHome();

        new HomeActionRunnable(6).run();

        assertEquals(home.getString(R.string.sleep_timer_canceled), ShadowToast.getTextOfLatestToast());
    }
}
