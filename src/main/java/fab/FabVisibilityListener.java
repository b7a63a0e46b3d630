/*
 * Animator listener that shows a view when an animation starts and, if the animation ends without
 * being canceled, sets the view to pendingVisibility. The canceled flag is reset on each start, so
 * a cancel only suppresses the end of that one run.
 */
package fab;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewPropertyAnimatorListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabVisibilityListener implements ViewPropertyAnimatorListener {

    public final View view;
    public boolean canceled;
    public int pendingVisibility;  // 0 = VISIBLE

    public FabVisibilityListener(FloatingActionButton fab) {
        this.canceled = false;
        this.pendingVisibility = View.VISIBLE;
        this.view = fab;
    }

    /**
     * The field is typed View, so onStart and onEnd work for both the fab and the dial.
     */
    public FabVisibilityListener(ActionBarContextView dial) {
        // pendingVisibility keeps Java's default 0, which is View.VISIBLE, matching the other
        // constructor.
        this.view = dial;
        this.canceled = false;
    }

    @Override
    public void onAnimationCancel(View animatedView) {
        this.canceled = true;
    }

    @Override
    public void onAnimationEnd(View animatedView) {
        // After a cancel, the view keeps the VISIBLE state set in onAnimationStart.
        if(this.canceled) {
            return;
        }
        View contextView = this.view;
        contextView.setVisibility(this.pendingVisibility);
    }

    @Override
    public void onAnimationStart(View animatedView) {
        // The view is made visible before the animation runs, so even a hiding animation can be
        // seen.
        this.view.setVisibility(View.VISIBLE);
        this.canceled = false;
    }
}
