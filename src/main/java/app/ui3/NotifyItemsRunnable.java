/*
 * Runnable that tells a list adapter about new rows. With animate set, it reports the inserted
 * range from startPosition up to count. Otherwise it reports a full data change. For example,
 * startPosition 20 and count 30 report 10 inserted rows at 20.
 */
package app.ui3;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;


public final class NotifyItemsRunnable implements Runnable {

    public final VideoListLoader recycler;
    public final int startPosition;
    public final List items;
    public final boolean animate;
    public final int count;

    public NotifyItemsRunnable(
            VideoListLoader recycler, int index, int startPosition, List items, boolean animate, int count) {
        this.recycler = recycler;
        this.startPosition = startPosition;
        this.items = items;
        this.animate = animate;
        this.count = count;
    }

    @Override
    public final void run() {
        boolean animate;
        RecyclerView.Adapter recycler;
        animate = this.animate;
        recycler = this.recycler;

        if (animate) {
            int startPosition = this.startPosition;
            // count is the list's new size, so the rows inserted run from startPosition to its end.
            recycler.notifyItemRangeInserted(
                    startPosition, this.count - startPosition);
        } else {
            // Without animation every row is rebound, so startPosition and count play no part.
            recycler.notifyDataSetChanged();
        }
    }
}
