package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;

import app.ui.HomeFeedLayout;
import app.ui.Inner;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.ScreensTest;
import com.rennolix.mp4mp3.app.downloads.DownloadsActivity;
import com.rennolix.mp4mp3.videodownloader.R;
import com.rennolix.mp4mp3.videodownloader.WebViewSampleActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import strings.StringPool;

/**
 * The home drawer's items (menu navnav), picked on a started home screen: each runs its action through
 * HomeActionListener.handleMenuItem, and through StartupConfig.ensureReady for all but the sleep timer; a category
 * goes to the drawer's listener (DefaultHandler 2).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest {

    private HomeActivity home;

    private void startHome() {
        ScreensTest.makeFloatingPlayer();
        HomeFeedRowTest.storeStartupNumbers();
        home = ScreensTest.startHome();
    }

    /** Picks the drawer's item as a tap on its row does (the menu's item action). */
    private void pick(int itemId) {
        assertTrue(home.navigationView.getMenu().performIdentifierAction(itemId, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theDownloadsAndPrivacyItemsOpenTheirScreens() {
        startHome();
        pick(R.id.dlds);
        assertEquals(DownloadsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        pick(R.id.prpo);
        assertEquals(WebViewSampleActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSleepTimerKeepsTheTypedTimeAndStartsItsCountdown() {
        startHome();
        // The countdown holds a wake lock from the power service, which it asks for by a hidden name.
        ShadowContextImpl context = Shadow.extract(RuntimeEnvironment.getApplication().getBaseContext());
        context.setSystemService(StringPool.get(-1977915522092148L, StringPool.table), RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE));
        pick(R.drawable.ic_baseline_timer_24);
        SleepTimerDialog dialog = (SleepTimerDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.key_1).performClick();
        dialog.findViewById(R.id.key_5).performClick();

        // Kept in seconds.
        assertEquals(900, AppContext.preferences().getInt(StringPool.get(-1895679783275636L, StringPool.table), 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppContext.exitTimer instanceof ExitTimer);
        AppContext.exitTimer.cancel();
        AppContext.exitTimer = null;
    }

    @Test
    public void aSecondSleepTimerStopsTheFirstAndItsCancelReleasesTheWakeLock() {
        startHome();
        ShadowContextImpl context = Shadow.extract(RuntimeEnvironment.getApplication().getBaseContext());
        context.setSystemService(StringPool.get(-1977915522092148L, StringPool.table), RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE));
        AppContext.wakeLock = null;
        pick(R.drawable.ic_baseline_timer_24);
        SleepTimerDialog dialog = (SleepTimerDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.key_5).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        android.os.CountDownTimer first = AppContext.exitTimer;

        pick(R.drawable.ic_baseline_timer_24);
        dialog = (SleepTimerDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.key_5).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(first).isCancelled());

        pick(R.drawable.ic_baseline_timer_24);
        ((SleepTimerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(AppContext.wakeLock.isHeld());
    }

    @Test
    public void theMusicPlayerItemOpensThePanelAndTheHomeItemTakesTheScreenHome() {
        startHome();
        pick(R.id.musicpl);
        HomePlayerPanelTest.settle(home);
        assertNotNull(home.playerPanel);
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, home.getSlidingPanel().getPanelState());

        home.openUrl("file:///android_asset/watch.html");
        pick(R.id.homet);
        assertEquals(View.GONE, home.webContainer.getVisibility());
        assertEquals(View.VISIBLE, home.homeView.getVisibility());
    }

    @Test
    public void aPickedCategorySetsItsIndexAndTitleAndLoadsItsPage() {
        startHome();
        // The category page's load runs in place.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowLooper.idleMainLooper();
        Menu menu = home.navigationView.getMenu();
        int[] categories = {R.id.nic_trending, R.id.nic_music, R.id.nic_live, R.id.nic_gaming, R.id.nic_news, R.id.nic_sport,
                R.id.nic_learning, R.id.nic_fashion};
        for (int i = 0; i < categories.length; i++) {
            assertEquals(HomeActivity.titles[i], menu.findItem(categories[i]).getTitle());
            assertNotNull(menu.findItem(categories[i]).getIcon());
        }

        // The drawer's listener answers false (DefaultHandler 2), so the pick is not checked here.
        menu.performIdentifierAction(R.id.nic_news, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(4, home.categoryIndex);
        assertEquals(HomeActivity.titles[4], home.getTitle().toString());
        // The feed container holds the category's loaded page in place of its spinner (empty: its address is a hidden string).
        HomeFeedLayout feed = home.binding().homeList.container;
        assertEquals(4, feed.selectedIndex);
        assertTrue(feed.items.get(0) instanceof Inner);
        assertEquals(View.GONE, feed.progressBar.getVisibility());
    }
}
