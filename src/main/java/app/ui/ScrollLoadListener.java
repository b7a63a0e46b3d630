/*
 * Scroll listener that loads more items once a list reaches its bottom. Mode 0 serves an Inner
 * layout and its current FeedPresenter. Any other mode serves a HomeVideoListView and the
 * ContentLoader behind its detach handler. Each branch shows a progress view and runs a
 * BackgroundTask only when the presenter already holds items and page info, the list is visible
 * and non-empty, and the branch's own guard passes. Exceptions are printed and swallowed, so they
 * do not propagate out of the scroll callback.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.async.BackgroundTask;
import app.ui3.ContentLoader;
import app.ui3.HomeVideoListView;

public final class ScrollLoadListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int mode;
    public final RelativeLayout layout;
    public final RecyclerView recycler;

    @Override
    public void onScrollChanged() {
        switch (this.mode) {
            case 0:
                Inner inner = (Inner) this.layout;
                RecyclerView recyclerView = this.recycler;
                try {
                    // canScrollVertically(1) is false once nothing remains below, either because
                    // the list is at its bottom or because it is too short to scroll.
                    if (!recyclerView.canScrollVertically(1)) {
                        FeedPresenter feedPresenter = (FeedPresenter) inner.currentFeed();
                        if (feedPresenter.groupedItems != null && feedPresenter.pageInfo != null && recyclerView.getVisibility() == View.VISIBLE && recyclerView.getAdapter().getItemCount() > 0 && inner.loadingView.getVisibility() != View.VISIBLE) {
                            // The visible loading view is the guard checked above, so it must be
                            // hidden again before another page can load; HideViewRunnable mode 1
                            // does this.
                            inner.loadingView.setVisibility(View.VISIBLE);
                            // A scroll change at the bottom that meets these checks starts a task
                            // only while no load is already showing its progress.
                            new BackgroundTask(feedPresenter).execute();
                        }
                    }
                    recyclerView.canScrollVertically(-1);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                HomeVideoListView listView = (HomeVideoListView) this.layout;
                RecyclerView listRecycler = this.recycler;
                try {
                    if (!listRecycler.canScrollVertically(1)) {
                        ContentLoader contentLoader = (ContentLoader) listView.detachHandler.getPresenter();
                        // This branch guards on the isSearching flag rather than on the progress
                        // view's visibility.
                        if (contentLoader.mediaLists != null && contentLoader.playlistInfo != null && listRecycler.getVisibility() == View.VISIBLE && listRecycler.getAdapter().getItemCount() > 0 && !listView.isSearching) {
                            listView.bottomProgress.setVisibility(View.VISIBLE);
                            new BackgroundTask(contentLoader).execute();
                        }
                    }
                    listRecycler.canScrollVertically(-1);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    /**
     * The layout must be an Inner for mode 0 and a HomeVideoListView otherwise, because it is cast
     * on each scroll.
     */
    public ScrollLoadListener(RelativeLayout layout, RecyclerView recycler, int mode) {
        this.mode = mode;
        this.layout = layout;
        this.recycler = recycler;
    }
}
