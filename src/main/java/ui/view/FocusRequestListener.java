/*
 * A one-shot window focus listener. When the window gains focus and the view already holds focus,
 * it posts an InputCallback for the view, then unregisters itself.
 */
package ui.view;

import android.view.View;
import android.view.ViewTreeObserver;

import input.InputCallback;

public final class FocusRequestListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final View view;

    public FocusRequestListener(View view) {
        this.view = view;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            View targetView = this.view;
            if (targetView.isFocused()) {
                targetView.post(new InputCallback(targetView, 1));
            }
            // Removal happens on every gain, whether or not the view is focused. A focus loss
            // keeps the listener registered.
            targetView.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        }
    }
}
