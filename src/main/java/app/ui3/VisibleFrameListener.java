/*
 * On every global layout pass, copies the floating view's visible window display frame into the
 * Rect given at construction, which the caller can read afterwards.
 */
package app.ui3;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class VisibleFrameListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FloatingPlayerController owner;
    public final Rect visibleFrame;

    public VisibleFrameListener(final FloatingPlayerController f, final Rect v) {
        this.owner = f;
        this.visibleFrame = v;
    }

    @Override
    public final void onGlobalLayout() {
        final View v = owner.floatingView;
        // Throws NullPointerException here if the floating view is null.
        v.getClass();
        v.getWindowVisibleDisplayFrame(visibleFrame);
    }
}
