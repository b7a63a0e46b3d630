package app.browser;

import android.view.View;

import java.util.List;
import java.util.function.Consumer;

/**
 * One class in two roles, told apart by what fills its fields. Built from the share dialog's
 * views (ShareDialogController) it is that dialog's view binding: the thumbnail (config), its
 * loading frame (viewState) and fallback frame and icon (displayMode, historyFilter), the loading
 * animation (host), the root (loadingState), the close button (prefs) and the texts. As the app's
 * search state (AppServices' searchController) the same fields hold the search client, the filter
 * selectors, the result sessions, the saved queries and their preferences.
 */
public final class SearchController {
    public Object config;
    public Object viewState;
    public Object displayMode;
    public Object historyFilter;
    public Object searchFilter;
    public Object sortOrder;
    public Object listeners;
    public Object loadingState;
    public Object prefs;
    public Object history;
    public Object host;
    public Object suggestions;
    public Object recentQueries;

    /**
     * The app's search state (AppState.createHolder): its listeners are told of each page of results; its saved
     * suggestions and recent queries start empty. The suggestions are also its history, the list that the storage
     * card's long press (ResetLongClickListener 1) clears before it saves it empty in prefs.
     */
    public SearchController(Object prefs) {
        this.listeners = new java.util.ArrayList<>();
        this.suggestions = this.history = new java.util.ArrayList<>();
        this.recentQueries = new java.util.ArrayList<>();
        this.prefs = prefs;
    }

    /** The share dialog's view binding; the download button and the icon are not read. */
    public SearchController(View root, View emptyView, View downloadButton, View loadingAnimation,
                            View closeButton, View iconView, View filterView, View thumbnailView,
                            View hostText, View textView, View titleText, View contentFrame) {
        this.loadingState = root;
        this.viewState = emptyView;
        this.host = loadingAnimation;
        this.prefs = closeButton;
        this.historyFilter = filterView;
        this.config = thumbnailView;
        this.listeners = hostText;
        this.history = textView;
        this.sortOrder = titleText;
        this.displayMode = contentFrame;
    }

    /** Hands a page of results to each of the search state's listeners (DispatchTask kind 19 hands on an app.ui3.Playlist). */
    public void notifyListeners(Object page) {
        for (Object listener : (List<?>) listeners) {
            ((Consumer<Object>) listener).accept(page);
        }
    }

    /**
     * The saved search suggestions ({@code suggestions}, strings) that hold the query, ignoring
     * case, in their saved order; none while nothing is saved.
     */
    public List filterSuggestions(String query) {
        java.util.ArrayList<String> matches = new java.util.ArrayList<>();
        if (suggestions != null) {
            for (String suggestion : (List<String>) suggestions) {
                if (suggestion.toLowerCase().contains(query.toLowerCase())) {
                    matches.add(suggestion);
                }
            }
        }
        return matches;
    }

    /** Hands a query's batch of results to the search state's listeners (ActionRunnable2 kind 2). */
    public void notifyBatch(String query, List results) {
        notifyListeners(results);
    }
}
