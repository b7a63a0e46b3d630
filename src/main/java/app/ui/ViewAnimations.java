/*
 * Rotates a view to an absolute angle over 300 ms. It first clears the listener and cancels any
 * running animation, so the old listener is not notified of the cancel.
 */
package app.ui;

import android.view.View;

import app.ui.animation.CurveInterpolator;

public abstract class ViewAnimations {
    static {
    }

    public static void rotate(int rotation, View view) {
        view.animate().setListener(null).cancel();
        view.animate().rotation(rotation).setDuration(300L).setInterpolator(new CurveInterpolator(1)).setListener(new AnimatorCallbacks(view, rotation, 0)).start();
    }
}
