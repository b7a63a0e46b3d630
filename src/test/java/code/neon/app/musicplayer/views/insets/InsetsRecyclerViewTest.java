package code.neon.app.musicplayer.views.insets;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui3.AppContext;
import ui.style.EdgeToEdgeSupport;

/**
 * A list keeps its own bottom padding and adds the navigation bar's height below it, each time
 * the insets change; in full-screen mode it leaves its padding alone.
 */
@RunWith(RobolectricTestRunner.class)
public class InsetsRecyclerViewTest {

    private static WindowInsetsCompat navigationBar(int height) {
        return new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, height))
                .build();
    }

    @Test
    public void padsForTheNavigationBarUnlessFullScreen() {
        Context context = RuntimeEnvironment.getApplication();
        InsetsRecyclerView list = new InsetsRecyclerView(context);
        list.setPadding(0, 0, 0, 10);

        ViewCompat.dispatchApplyWindowInsets(list, navigationBar(48));
        assertEquals(58, list.getPaddingBottom());
        ViewCompat.dispatchApplyWindowInsets(list, navigationBar(20));
        assertEquals(30, list.getPaddingBottom());

        AppContext.preferences.edit().putBoolean(EdgeToEdgeSupport.FULL_SCREEN, true).commit();
        InsetsRecyclerView fullScreenList = new InsetsRecyclerView(context);
        fullScreenList.setPadding(0, 0, 0, 10);
        ViewCompat.dispatchApplyWindowInsets(fullScreenList, navigationBar(48));
        assertEquals(10, fullScreenList.getPaddingBottom());
    }
}
