/*
 * Wraps one notifyItemRangeInserted(start, count) call on a VideoListLoader in a Runnable, so
 * whatever posts or runs it later can make the adapter update.
 */
package app.ui3;


public final class RangeInsertRunnable implements Runnable {
    public final VideoListLoader adapter;
    public final int start;
    public final int count;

    public RangeInsertRunnable(VideoListLoader adapter, int start, int count, int force) {
        this.adapter = adapter;
        this.start = start;
        this.count = count;
    }

    @Override
    public void run() {
        adapter.notifyItemRangeInserted(start, count);
    }
}
