package app.ui3;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rennolix.mp4mp3.app.HomeActivity;

import app.adapter2.ItemsHolder;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Applies search or playlist page results to HomeActivity's views.
 */
public final class HomeUpdateHandler {
    public final HomeActivity activity;

    public HomeUpdateHandler(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    /**
     * Runs only while the results view is VISIBLE (0) or forceShow is set. Otherwise the update is
     * dropped.
     */
    public final void applyState(Playlist playlist) {
        if (this.activity.getResultsView().getVisibility() == View.VISIBLE || this.activity.forceShow) {
            // 8 is View.GONE.
            this.activity.getBinding().searchLayout.progressView.setVisibility(View.GONE);
            int type = playlist.type;
            String name = playlist.name;
            int capacity = playlist.capacity;
            if (type != 1) {
                this.activity.getEmptyState().setVisibility(View.GONE);
                this.activity.getBinding().searchLayout.emptyView.setVisibility(View.GONE);
                this.activity.getBinding().bottomLayout.loadingView.setVisibility(View.GONE);
                this.activity.resetSearchState();
                HashMap stateMap = this.activity.stateMap;
                // Pages are cached under the page number followed by the name. Page 2 of "abc" is
                // stored as "2abc", so later pages replace earlier copies of the same page.
                stateMap.put(String.valueOf(capacity) + name, playlist);
                // A first page with no items shows the empty state and stores nothing else. Later
                // empty pages still fall through and rebuild the list.
                if (capacity <= 1 && playlist.getItems().isEmpty()) {
                    this.activity.showEmptyState();
                    return;
                }
                ArrayList results = new ArrayList<>();
                // Rebuilds the full list from cached pages 1 through capacity in order, skipping
                // any page that is not cached. With capacity 3 and only "1x" and "3x" cached,
                // pages 1 and 3 are joined.
                if (1 <= capacity) {
                    int page = 1;
                    while (true) {
                        String key = String.valueOf(page) + name;
                        if (stateMap.containsKey(key)) {
                            Playlist cached = (Playlist) stateMap.get(key);
                            cached.getClass();
                            results.addAll(cached.getItems());
                        }
                        if (page == capacity) break;
                        ++page;
                    }
                }
                // The third argument is true once more than one page has loaded.
                this.activity.showResults(results, playlist.getItems().size(), capacity > 1);
                this.activity.resetSearchState();
                return;
            }
            // For type 1 only the first page, with capacity of 1 or less, has any effect. Larger
            // capacities are ignored.
            if (capacity <= 1) {
                this.activity.currentQuery = name;
                this.activity.currentPage = capacity;
                this.activity.showEmptyState();
                this.activity.resetSearchState();
                this.activity.setSearchVisible(true);
                if (!AppUtils2.equalsSafe(this.activity.getSearchField().getText().toString(), name)) {
                    // The watcher is removed before setText so that filling the field does not
                    // start a new search. A delayed task follows 10 seconds later.
                    this.activity.getSearchField().removeTextChangedListener(this.activity.textWatcher);
                    this.activity.getSearchField().setText(name);
                    this.activity.getSearchField().setSelection(name.length());
                    this.activity.getSearchField().postDelayed(new HomeActivityTask(this.activity, 18), 10000L);
                }
                if (playlist.isPublic) {
                    View view = this.activity.getSearchField();
                    ((InputMethodManager) view.getContext().getSystemService(StringDecoder.decode(-1804819750128756L, StringDecoder.keys)))
                            .hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * Replaces the suggestion list unless it belongs to the current query or the results view is
     * absent or not visible. A null current query always updates.
     */
    public final void updateResults(String string, List list) {
        if (list.size() > 0) {
            this.activity.getBinding().bottomLayout.loadingView.setVisibility(View.GONE);
        }
        this.activity.loading = false;
        String currentQuery = this.activity.currentQuery;
        if (currentQuery != null) {
            if (currentQuery.equals(string)) {
                return;
            }
            if (this.activity.getResultsView() == null) return;
            if (this.activity.getResultsView().getVisibility() != View.VISIBLE) return;
        }
        ItemsHolder resultsAdapter = this.activity.resultsAdapter;
        // The list is cleared and refilled in place, so the adapter keeps the same list instance
        // before notifyDataSetChanged.
        ArrayList items = (ArrayList) resultsAdapter.items;
        items.clear();
        items.addAll(list);
        resultsAdapter.notifyDataSetChanged();
        this.activity.showResultsPanel();
    }
}
