package app.core;

import android.view.View;

/**
 * A click left to run once a page has loaded: it hands the same view to the same listener again.
 * The kind names the step it stands for.
 */
public final class PendingAction implements Runnable {
    public final int kind;
    public final View.OnClickListener listener;
    public final View view;

    public PendingAction(int kind, View.OnClickListener listener, View view) {
        this.kind = kind;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        listener.onClick(view);
    }
}
