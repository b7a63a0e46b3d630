/*
 * Runs one-shot view work when a view is attached to a window, with the work chosen by classId. Id
 * 0 passes the Window target and the attached view to SystemInfo.enableCutoutMode, id 1 adds the
 * target draw listener to the view's tree observer, and id 4 requests insets on the target view.
 * Every other id does nothing on either event. Each of these cases unregisters the listener so its
 * work runs once.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.core.view.ViewCompat;

/**
 * One listener class with behaviour selected by classId (0 to 4; other ids do nothing on either
 * event). target's type depends on classId and is cast in each case.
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
            case 0:
                // Unregistering comes first, so the cutout call runs only on the first attach.
                view.removeOnAttachStateChangeListener(this);
                SystemInfo.enableCutoutMode((Window) obj, view);
                return;
            case 1:
                view.getViewTreeObserver().addOnDrawListener((ViewTreeObserver.OnDrawListener) obj);
                view.removeOnAttachStateChangeListener(this);
                return;
            case 4:
                View targetView = (View) obj;
                // Removal is from the target view, not from the view passed in, so for id 4 the
                // listener must be registered on that same target view.
                targetView.removeOnAttachStateChangeListener(this);
                ViewCompat.requestApplyInsets(targetView);
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        // On detach only id 1 acts, by unregistering itself; ids 0 and 4 return without doing
        // anything.
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                return;
            case 1:
                view.removeOnAttachStateChangeListener(this);
                return;
            case 4:
                return;
        }
    }
}
