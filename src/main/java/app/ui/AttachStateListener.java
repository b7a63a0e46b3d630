package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * One listener class with behaviour selected by classId (0 to 4, anything else is the default
 * case). target's type depends on classId and is cast in each case.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int classId;
    public final Object target;

    private final void skipAttached(View view) {
    }

    private final void skipDetached(View view) {
    }

    private final void skipPopupAttached(View view) {
    }

    private final void skipInsetsDetached(View view) {
    }

    public AttachStateListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            // One-shot listener: it removes itself before applying cutout mode, so that runs only
            // on the first attach.
            case 0:
                view.removeOnAttachStateChangeListener(this);
                SystemInfo.enableCutoutMode((Window) obj, view);
                return;
            case 1:
                // The draw listener can only be added once the view has a live ViewTreeObserver.
                // The listener then removes itself.
                view.getViewTreeObserver().addOnDrawListener((ViewTreeObserver.OnDrawListener) obj);
                view.removeOnAttachStateChangeListener(this);
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                View targetView = (View) obj;
                // In this case the listener was registered on target itself, so it removes itself
                // from target, not from the view passed in.
                targetView.removeOnAttachStateChangeListener(this);
                ViewCompat.requestApplyInsets(targetView);
                return;
            default:
                AccessibilityManager accessibilityManager = ((yf.m_2) obj).x;
                wg.e_2 explorerDelegate = ((yf.m_2) obj).y;
                if (explorerDelegate != null && accessibilityManager != null) {
                    WeakHashMap weakHashMap2 = t0.b1_2.a;
                    if (((yf.m_2) obj).isAttachedToWindow()) {
                        accessibilityManager.addTouchExplorationStateChangeListener(new u0.b_2(explorerDelegate));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                return;
            case 1:
                view.removeOnAttachStateChangeListener(this);
                return;
            case 2:
                p.d_2 layoutTracker = (p.d_2) obj;
                ViewTreeObserver viewTreeObserver = layoutTracker.E;
                if (viewTreeObserver != null) {
                    // A stored observer that is no longer alive cannot remove listeners, so the
                    // view's current observer is used in its place.
                    if (!viewTreeObserver.isAlive()) {
                        layoutTracker.E = view.getViewTreeObserver();
                    }
                    layoutTracker.E.removeGlobalOnLayoutListener(layoutTracker.p_3);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            case 3:
                p.a0_2 preDrawTracker = (p.a0_2) obj;
                ViewTreeObserver viewTreeObserver2 = preDrawTracker.v;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        preDrawTracker.v = view.getViewTreeObserver();
                    }
                    preDrawTracker.v.removeGlobalOnLayoutListener(preDrawTracker.p_3);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            case 4:
                return;
            default:
                wg.e_2 explorerDelegate = ((yf.m_2) obj).y;
                if (explorerDelegate != null) {
                    AccessibilityManager accessibilityManager = ((yf.m_2) obj).x;
                    if (accessibilityManager != null) {
                        // A new wrapper is passed for removal. It only matches the added one if
                        // u0.b_2 defines equality by its delegate.
                        accessibilityManager.removeTouchExplorationStateChangeListener(new u0.b_2(explorerDelegate));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
