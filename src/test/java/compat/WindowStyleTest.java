package compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.style.EdgeToEdgeSupport;

/**
 * In full-screen mode a screen lays out into the display cutout and its decor view consumes the
 * system bars' insets; the keep-screen-on setting keeps the window awake.
 */
@RunWith(RobolectricTestRunner.class)
public class WindowStyleTest {

    @Test
    public void fullScreenConsumesTheBarsAndKeepsTheScreenOn() {
        EdgeToEdgeSupport.preferences.edit()
                .putBoolean(EdgeToEdgeSupport.FULL_SCREEN, true)
                .putBoolean("keep_screen_on", true)
                .commit();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        WindowStyle.applyFullScreen(activity);
        WindowStyle.applyKeepScreenOn(activity);

        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                attributes.layoutInDisplayCutoutMode);
        assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        View decorView = activity.getWindow().getDecorView();
        WindowInsetsCompat bars = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48))
                .build();
        assertTrue(ViewCompat.dispatchApplyWindowInsets(decorView, bars).isConsumed());
    }
}
