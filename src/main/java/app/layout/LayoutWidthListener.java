/*
 * Global-layout listener that passes the view to the callback each time its measured width settles
 * at a new positive value. It removes itself once a layout repeats the last width it reported.
 */
package app.layout;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function1;

public final class LayoutWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Function1 callback;
    public Integer lastWidth;
    public final View view;

    public LayoutWidthListener(View view, Function1 function1) {
        this.view = view;
        this.callback = function1;
    }

    /**
     * Example: layouts at widths 0, 300 and 300. The first is skipped as unmeasured, the second
     * records 300 and calls back, and the third matches the recorded width and unregisters the
     * listener.
     */
    @Override
    public final void onGlobalLayout() {
        Integer width = this.lastWidth;
        View view = this.view;
        if (width != null) {
            int measuredWidth = view.getMeasuredWidth();
            if (width != null && width.intValue() == measuredWidth) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
        }
        // A zero height defers the callback as well, even when the width is already positive.
        if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
            return;
        }
        Integer currentWidth = this.lastWidth;
        int measuredWidth = view.getMeasuredWidth();
        if (currentWidth == null || currentWidth.intValue() != measuredWidth) {
            this.lastWidth = Integer.valueOf(view.getMeasuredWidth());
            this.callback.invoke(view);
        }
    }
}
