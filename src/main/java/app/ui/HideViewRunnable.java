/*
 * Hides one view of the Inner layout held as a MultiAdapter's target when run. Mode 1 hides its
 * loading view, and every other mode hides its empty view.
 */
package app.ui;

import android.view.View;

import app.adapter.MultiAdapter;

public final class HideViewRunnable implements Runnable {
    public final int mode;
    public final MultiAdapter holder;

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                ((Inner) this.holder.target).emptyView.setVisibility(View.GONE);
                return;
            case 1:
                ((Inner) this.holder.target).loadingView.setVisibility(View.GONE);
                return;
            default:
                ((Inner) this.holder.target).emptyView.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * The cast to Inner happens when run, not here, so the adapter's target must be an Inner by
     * then.
     */
    public HideViewRunnable(MultiAdapter multiAdapter, int mode) {
        this.mode = mode;
        this.holder = multiAdapter;
    }
}
