package ui;

import app.adapter2.ItemsHolder;

/**
 * Work posted to a view's queue, picked by kind; kind 9 redraws the home pager's pages once its
 * adapter's page list has been replaced.
 */
public final class HeaderUtil implements Runnable {
    public final Object target;
    public final int kind;

    public HeaderUtil(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 9) {
            ((ItemsHolder) target).notifyDataSetChanged();
        }
    }
}
