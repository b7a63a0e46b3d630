/*
 * When a query string arrives, it is compared with the name of the presenter's current MediaInfo.
 * On a match, the feed's items for that query are fetched, reduced to names and handed to the
 * comments controller. If there is no current MediaInfo, the call ends in an exception.
 */
package app.ui3;

import java.util.ArrayList;
import java.util.List;

import diskcache.RowPresenter;

public final class SearchQueryListener implements StringCallback {

    public final RowPresenter onQueryChanged;

    public SearchQueryListener(RowPresenter rowPresenter) {
        this.onQueryChanged = rowPresenter;
    }

    @Override
    public final void onResult(String query) {
        RowPresenter presenter = this.onQueryChanged;
        MediaInfo mediaInfo = (MediaInfo) presenter.current;
        if (mediaInfo == null) {
            AppUtils2.throwCleanException();
            throw null;
        }
        if (AppUtils2.equalsSafe(query, mediaInfo.name)) {
            List items = ((FeedRepository) ((Observer) presenter.feed)).fetchItems(query);
            if (items != null && items.size() > 0) {
                ArrayList items2 = AppUtils2.extractNames(items);
                ((CommentsController) ((Marker) presenter.comments)).handleList(items2);
            }
        }
    }
}
