/*
 * Long-press handler for the rows of a summary header view. When the row still shows the expected
 * string given at construction, it clears one store and rewrites the row with freshly built text.
 * The mode picks the row and the store: 0 is the search history, 1 the search controller's history
 * in preferences, 2 an AppContext reset plus the stream-info cache, 3 a media session's cache, and
 * any other mode the favorites registry. Every branch returns true, so the long press is always
 * reported as consumed.
 */
package app.ui3;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.browser.SearchController;
import com.rennolix.mp4mp3.app.x.StreamInfoLoader;
import ai.MediaSession;
import ai.ObserverRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class ResetLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public SummaryHeaderView host;
    public String expected;

    public ResetLongClickListener(SummaryHeaderView counterBadge, String str, int i) {
        this.mode = i;
        this.host = counterBadge;
        this.expected = str;
    }

    /**
     * This constructor leaves host and expected null but sets mode 2, which reads host at once, so
     * host must be assigned before a long press arrives.
     */
    public ResetLongClickListener() {
        this.mode = 2;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                TextView textView = this.host.quaternaryText;
                // The text comparison is a guard: if the row shows anything other than the
                // expected value, the long press changes nothing.
                if (AppUtils2.equalsSafe(textView.getText(), this.expected)) {
                    SearchHistory searchHistory = this.host.historyStore;
                    // The list is emptied first so that saveHistory writes the empty list and the
                    // listeners then see the cleared state.
                    searchHistory.history.clear();
                    searchHistory.saveHistory();
                    searchHistory.notifyListeners();
                    textView.setText(this.host.buildHistoryText());
                }
                return true;
            case 1:
                if (AppUtils2.equalsSafe(this.host.senaryText.getText(), this.expected)) {
                    SearchController aVar = this.host.searchState;
                    ((ArrayList) aVar.history).clear();
                    SharedPreferences.Editor edit = ((SharedPreferences) aVar.prefs).edit();
                    // The stored preference value is overwritten as well, so the reset reaches
                    // persisted data and not only the in-memory list.
                    edit.putString(strings.StringDecoder.decode(-1882532888382580L, strings.StringDecoder.table), strings.StringDecoder.decode(-1882700392107124L, strings.StringDecoder.table)).apply();
                    this.host.senaryText.setText(this.host.buildSuggestionsText());
                }
                return true;
            case 2:
                if (AppUtils2.equalsSafe(this.host.octonaryText.getText(), this.expected)) {
                    AppContext.instance.reset();
                    StreamInfoLoader.clearCache();
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(this.host.getContext(), strings.StringDecoder.decode(-1885453466143860L, strings.StringDecoder.table), 0).show();
                    this.host.octonaryText.setText(this.host.buildStatsText());
                }
                return true;
            case 3:
                if (AppUtils2.equalsSafe(this.host.duodenaryText.getText(), this.expected)) {
                    MediaSession media = this.host.repository;
                    // Clearing the cache and submitting the follow-up task both happen under the
                    // cache's lock, so another thread that takes the same lock cannot add an entry
                    // between the two.
                    synchronized ((HashMap) media.cache) {
                        ((HashMap) media.cache).clear();
                        ((Executor) media.executor).execute(new CallbackTask(media, 1));
                    }
                    this.host.duodenaryText.setText(this.host.buildStatsText());
                }
                return true;
            default:
                TextView textView2 = this.host.secondaryText;
                if (AppUtils2.equalsSafe(textView2.getText(), this.expected)) {
                    // The favorites list is cleared, then persisted, then the video players are
                    // notified, so any notified player reads an already-saved empty list.
                    ObserverRegistry registry = this.host.favoritesStore;
                    ((CopyOnWriteArrayList) registry.primary).clear();
                    registry.persistPlaylists();
                    registry.notifyVideoPlayers();
                    textView2.setText(this.host.buildFavoritesText());
                }
                return true;
        }
    }
}
