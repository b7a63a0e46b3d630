package app.ui3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.ScreensTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The player panel's switches (the queue list's type-2 row): a switch turned on or off is shown so
 * by the next row that the list makes. The shared holder's floating player is made beforehand, as
 * its system services are named by hidden strings.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerPanelSwitchesTest {

    @Test
    public void aToggledSwitchIsShownSoByTheNextPanelRow() {
        ScreensTest.makeFloatingPlayer();
        AppState.holder = null;
        HomeActivity home = ScreensTest.startHome();
        MultiTypeAdapter switches = new MultiTypeAdapter(2);
        FrameLayout list = new FrameLayout(home);

        RowView first = (RowView) switches.create(list).itemView;
        ((SwitchCompat) first.controller).setChecked(true);
        ((SwitchCompat) first.state).setChecked(true);
        ((SwitchCompat) first.state).setChecked(false);

        RowView next = (RowView) switches.create(list).itemView;
        assertTrue(((SwitchCompat) next.controller).isChecked());
        assertFalse(((SwitchCompat) next.state).isChecked());
    }
}
