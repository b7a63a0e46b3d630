package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.PlaylistAdapter;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.videodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home screen's settings page: the top bar's options button (ClickActions 5, search not open)
 * puts the settings list in the search container, and once it is shown its presenter hands the
 * list its theme, player and storage entries. The shared holder's floating player is made
 * beforehand, as its system services are named by hidden strings (see HomeFeedRowTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {

    @Test
    public void theOptionsButtonOpensTheSettingsListWithItsEntries() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Context services = new ContextWrapper(home) {
            int asked;

            @Override
            public Object getSystemService(String name) {
                return super.getSystemService(asked++ == 0 ? Context.AUDIO_SERVICE : Context.WINDOW_SERVICE);
            }
        };
        AppContainer.getInstance().floatingControllerHolder.value = new FloatingPlayerController(services, new PlayerListenerAdapter(2));
        AppState.holder = null;

        new ClickActions(5).onClick(null);
        ShadowLooper.idleMainLooper();

        TileOrSettingsView page = (TileOrSettingsView) home.searchContainer.getChildAt(0);
        RecyclerView list = page.findViewById(R.id.view_settings_recycler_view);
        assertEquals(page.contentView, list);
        PlaylistAdapter adapter = (PlaylistAdapter) page.settingsAdapter;
        assertEquals(3, adapter.getItemCount());
        assertTrue(adapter.items.get(0) instanceof ThemeSettingsItem);
        assertTrue(adapter.items.get(1) instanceof PlayerRowItem);
        assertTrue(adapter.items.get(2) instanceof StorageSettingsItem);
    }
}
