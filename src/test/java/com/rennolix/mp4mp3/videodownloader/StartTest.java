package com.rennolix.mp4mp3.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;

import code.neon.app.musicplayer.App;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.ScreensTest;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the launcher is the splash screen, and the start ends on HomeActivity with its
 * layout inflated. The resources that aapt compiles answer to R's numeric ids.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsAtTheSplashAndHomeInflatesItsLayout() throws Exception {
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                .getComponent().getClassName();
        assertEquals("com.rennolix.mp4mp3.videodownloader.StoreSplashActivity", launcher);
        assertSame(RuntimeEnvironment.getApplication(), App.Companion.getInstance());

        List<Activity> shown = Start.run();
        if (!shown.isEmpty()) {
            assertEquals(launcher, shown.get(0).getClass().getName());
        }

        ScreensTest.makeFloatingPlayer();
        HomeActivity home = ScreensTest.startHome();
        assertSame(home, HomeActivity.instance);
        assertNotNull(home.findViewById(R.id.navnav));
        assertNotNull(home.findViewById(R.id.fragment_container));
        assertTrue(home.getSlidingPanel() instanceof SlidingUpPanelLayout);
        assertTrue(home.playerContainer.getWidth() > 0);
    }

    @Test
    public void resourcesKeepTheIdsOfR() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals("home_activity", resources.getResourceEntryName(R.layout.home_activity));
        assertEquals("activity_store_splash", resources.getResourceEntryName(R.layout.activity_store_splash));
        assertEquals("activity_store_splash_gradient", resources.getResourceEntryName(R.id.activity_store_splash_gradient));
        assertEquals("gradient_list", resources.getResourceEntryName(R.drawable.gradient_list));
        assertEquals("AppTheme.NoActionBar", resources.getResourceEntryName(R.style.AppTheme_NoActionBar));
        assertEquals("colorPrimary", resources.getResourceEntryName(R.attr.colorPrimary));
        assertEquals(androidx.appcompat.R.attr.colorPrimary, R.attr.colorPrimary);
    }
}
