package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.PlaylistAdapter;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.ScreensTest;
import com.rennolix.mp4mp3.videodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home screen's settings page: the top bar's options button (ClickActions 5, search not open)
 * puts the settings list in the search container, and once it is shown its presenter hands the
 * list its theme, player and storage entries, each shown as its row, the theme and player rows in the
 * theme's colours. The shared holder's floating player is made
 * beforehand, as its system services are named by hidden strings (see HomeFeedRowTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {

    /** Starts the home screen and opens its settings page as the options button does (ClickActions 5). */
    public static HomeActivity openSettingsPage() {
        ScreensTest.makeFloatingPlayer();
        AppState.holder = null;
        HomeActivity home = ScreensTest.startHome();
        new ClickActions(5).onClick(null);
        ShadowLooper.idleMainLooper();
        return home;
    }

    @Test
    public void theOptionsButtonOpensTheSettingsListWithItsEntries() {
        HomeActivity home = openSettingsPage();

        TileOrSettingsView page = (TileOrSettingsView) home.searchContainer.getChildAt(0);
        RecyclerView list = page.findViewById(R.id.view_settings_recycler_view);
        assertEquals(page.contentView, list);
        PlaylistAdapter adapter = (PlaylistAdapter) page.settingsAdapter;
        assertEquals(3, adapter.getItemCount());
        assertTrue(adapter.items.get(0) instanceof ThemeSettingsItem);
        assertTrue(adapter.items.get(1) instanceof PlayerRowItem);
        assertTrue(adapter.items.get(2) instanceof StorageSettingsItem);

        // Each entry has its row, made and bound as the list does.
        View[] rows = new View[3];
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows[i] = holder.itemView;
        }
        assertTrue(rows[0] instanceof SettingsRowView2);
        assertTrue(rows[1] instanceof MediaRowView);
        assertEquals(home.getString(R.string.view_settings_remove_search_suggestion, 0),
                ((SummaryHeaderView) rows[2]).senaryText.getText().toString());

        // Shown, the theme and player rows take the theme's text colour through their presenters.
        ViewGroup content = home.findViewById(android.R.id.content);
        content.addView(rows[0]);
        content.addView(rows[1]);
        int textColor = home.getColor(((SettingsPresenter) ((SettingsRowView2) rows[0]).presenter).preferences.getColors().textColor);
        assertEquals(textColor, ((SettingsRowView2) rows[0]).summaryView.getCurrentTextColor());
        assertEquals(textColor, ((MediaRowView) rows[1]).subtitleView.getCurrentTextColor());
    }
}
