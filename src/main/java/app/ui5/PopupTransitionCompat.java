/*
 * Thin static wrappers that pass enter and exit transitions straight to a PopupWindow's own
 * setters.
 */
package app.ui5;

import android.transition.Transition;
import android.widget.PopupWindow;

public abstract class PopupTransitionCompat {
    public static void setEnterTransition(PopupWindow popupWindow, Transition transition) {
        popupWindow.setEnterTransition(transition);
    }

    public static void setExitTransition(PopupWindow popupWindow, Transition transition) {
        popupWindow.setExitTransition(transition);
    }
}
