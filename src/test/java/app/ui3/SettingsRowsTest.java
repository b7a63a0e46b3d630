package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ai.MediaSession;
import app.browser.SearchController;
import app.ui.PlaylistAdapter;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.VideoDatabase_Impl;
import com.rennolix.mp4mp3.videodownloader.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings page's rows as a user works them: the storage card's rows show their value, a tap
 * asks ("Tap again to remove"), a second tap shows the value again, and a long press while asking
 * removes what the row counts; the theme card's night row keeps its switch (1 or 0 in the app's
 * preferences) and shows it again. The page is opened as
 * SettingsPageTest opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {

    /** Row i of the open settings page, made and bound as the list does. */
    private static View row(HomeActivity home, int i) {
        TileOrSettingsView page = (TileOrSettingsView) home.searchContainer.getChildAt(0);
        RecyclerView list = page.findViewById(R.id.view_settings_recycler_view);
        PlaylistAdapter adapter = (PlaylistAdapter) page.settingsAdapter;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    @Test
    public void theMetadataRowShowsTheVideoCountAndItsLongPressEmptiesTheVideoStore() throws Exception {
        HomeActivity home = SettingsPageTest.openSettingsPage();
        SummaryHeaderView card = (SummaryHeaderView) row(home, 2);
        MediaSession session = card.repository;
        session.insert(new MediaItem2(-1L, "id1", "id1", "", "", "", "", false));
        SupportSQLiteDatabase db = ((VideoDatabase_Impl) ((VideoPlayerPresenter) session.repository).listeners)
                .getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO video (id, title, thumbnail, views, live) VALUES ('id1', 't', '', 0, 0)");
        View metadataRow = card.findViewById(R.id.view_settings_storage_metadata_row);
        String confirm = home.getString(R.string.view_settings_remove_confirm);

        metadataRow.performClick();
        assertEquals(confirm, card.duodenaryText.getText().toString());
        metadataRow.performClick();
        assertEquals(home.getString(R.string.view_settings_nb_video, 1), card.duodenaryText.getText().toString());

        // Not asking, the long press keeps the videos; asking, it empties the session and the table.
        metadataRow.performLongClick();
        assertEquals(1, session.getItems().size());
        metadataRow.performClick();
        metadataRow.performLongClick();
        ((ExecutorService) session.executor).submit(() -> { }).get();
        assertEquals(0, session.getItems().size());
        try (Cursor cursor = db.query("SELECT COUNT(*) FROM video")) {
            cursor.moveToFirst();
            assertEquals(0, cursor.getInt(0));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theSuggestionRowsLongPressRemovesTheSavedSuggestions() {
        HomeActivity home = SettingsPageTest.openSettingsPage();
        SummaryHeaderView card = (SummaryHeaderView) row(home, 2);
        SearchController search = card.searchState;
        ((ArrayList<String>) search.suggestions).add("query");
        View suggestionRow = card.findViewById(R.id.view_settings_storage_remove_search_suggestion_row);

        suggestionRow.performClick();
        suggestionRow.performClick();
        assertEquals(home.getString(R.string.view_settings_remove_search_suggestion, 1), card.senaryText.getText().toString());
        suggestionRow.performClick();
        suggestionRow.performLongClick();
        assertTrue(((ArrayList<String>) search.suggestions).isEmpty());
        assertEquals(home.getString(R.string.view_settings_remove_search_suggestion, 0), card.senaryText.getText().toString());
    }

    @Test
    public void theNightRowsSwitchIsKeptAndShownAgain() {
        AppState.nightMode = false;
        HomeActivity home = SettingsPageTest.openSettingsPage();
        View theme = row(home, 0);
        CheckBox nightBox = theme.findViewById(R.id.view_settings_theme3);
        assertFalse(nightBox.isChecked());

        theme.findViewById(R.id.view_settings_theme_row3).performClick();
        assertTrue(nightBox.isChecked());
        assertTrue(home.nightMode);
        String key = strings.StringDecoder.decode(-1888537252662388L, strings.StringDecoder.keys);
        assertEquals(1, AppState.prefs().getInt(key, -1));
        assertTrue(((CheckBox) row(home, 0).findViewById(R.id.view_settings_theme3)).isChecked());

        theme.findViewById(R.id.view_settings_theme_row3).performClick();
        assertFalse(home.nightMode);
        assertEquals(0, AppState.prefs().getInt(key, -1));
        assertFalse(((CheckBox) row(home, 0).findViewById(R.id.view_settings_theme3)).isChecked());
    }
}
