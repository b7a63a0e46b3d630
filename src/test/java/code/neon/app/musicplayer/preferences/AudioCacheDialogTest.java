package code.neon.app.musicplayer.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.PlaylistAdapter;
import app.ui3.CacheManager;
import app.ui3.SettingsPageTest;
import app.ui3.SummaryHeaderView;
import app.ui3.TileOrSettingsView;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.videodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The settings page's storage card: its audio cache row asks with the music player's YesNoDialog;
 * no keeps the cache, yes clears it and the card shows its figures afresh, under the music
 * player's title. The page is opened as SettingsPageTest opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioCacheDialogTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theAudioCacheRowClearsTheCacheOnlyOnYes() {
        HomeActivity home = SettingsPageTest.openSettingsPage();
        TileOrSettingsView page = (TileOrSettingsView) home.searchContainer.getChildAt(0);
        RecyclerView list = page.findViewById(R.id.view_settings_recycler_view);
        PlaylistAdapter adapter = (PlaylistAdapter) page.settingsAdapter;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(2));
        adapter.bindViewHolder(holder, 2);
        SummaryHeaderView card = (SummaryHeaderView) holder.itemView;
        View row = card.findViewById(R.id.view_settings_storage_audcache_row);
        CacheManager.cache.put("entry", "cached");

        row.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("cached", CacheManager.cache.get("entry"));

        row.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, CacheManager.cache.size());
        assertTrue(card.octonaryText.getText().toString().startsWith(home.getString(R.string.retro_music_player)));
    }
}
