package app.core;

import android.view.View;

/**
 * A click left pending on the browser's client while a page loads: the listener and the view that
 * it was made for. The kind names the step it stands for.
 */
public final class PendingAction {
    public final int kind;
    public final View.OnClickListener listener;
    public final View view;

    public PendingAction(int kind, View.OnClickListener listener, View view) {
        this.kind = kind;
        this.listener = listener;
        this.view = view;
    }
}
