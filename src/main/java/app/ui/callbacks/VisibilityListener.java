/*
 * Animator listener that shows or hides a view once its animation finishes.
 */
package app.ui.callbacks;

import android.animation.Animator;
import android.view.View;

public final class VisibilityListener implements Animator.AnimatorListener {
    public final View view;
    public final boolean visible;

    public VisibilityListener(View view, boolean visible) {
        this.view = view;
        this.visible = visible;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Hidden means GONE, not INVISIBLE, so the view also stops taking layout space; the start,
        // repeat and cancel callbacks do nothing.
        this.view.setVisibility(this.visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
