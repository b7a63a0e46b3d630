/*
 * Runs one deferred check just before the dependency view next draws. If the behaviour's state
 * field c equals the value stored at construction, it asks the behaviour to apply state to the
 * expanded component. The component is passed as a View and read as a FloatingActionButton for its
 * t.c value, so it must be a FloatingActionButton.
 */
package app.material.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import fab.HttpRequestExecutor;

public final class ExpandableBehaviorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View dependency;
    public final HttpRequestExecutor expandedComponent;
    public final int expandedDimen;

    public ExpandableBehaviorPreDrawListener(ExpandableBehavior expandableBehavior, View view, int expectedState, HttpRequestExecutor httpRequestExecutor) {
        this.behavior = expandableBehavior;
        this.dependency = view;
        this.expandedDimen = expectedState;
        this.expandedComponent = httpRequestExecutor;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        View view = this.dependency;
        // Unregisters first, so the check runs only on the first draw after registration.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        if (expandableBehavior.c == this.expandedDimen) {
            HttpRequestExecutor httpRequestExecutor = this.expandedComponent;
            expandableBehavior.a((View) httpRequestExecutor, view, ((FloatingActionButton) httpRequestExecutor).t.c, false);
            // Both paths return false, which cancels the current draw pass.
            return false;
        }
        return false;
    }
}
