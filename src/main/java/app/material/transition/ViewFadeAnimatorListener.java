/*
 * Swaps two views around a fade animation. When isInitialVisibilityVisible is true, the start
 * shows the target and hides the other view at alpha 0, and the end does nothing. When false, the
 * start does nothing, and the end hides the target and shows the other view at full alpha.
 */
package app.material.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewFadeAnimatorListener extends AnimatorListenerAdapter {
    public final boolean isInitialVisibilityVisible;
    public final View targetView;
    public final View hiddenView;

    public ViewFadeAnimatorListener(boolean isInitialVisibilityVisible, View view, View view2) {
        this.isInitialVisibilityVisible = isInitialVisibilityVisible;
        this.targetView = view;
        this.hiddenView = view2;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (this.isInitialVisibilityVisible) {
            return;
        }
        this.targetView.setVisibility(View.INVISIBLE);
        View view = this.hiddenView;
        view.setAlpha(1.0f);
        view.setVisibility(View.VISIBLE);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        if (this.isInitialVisibilityVisible) {
            this.targetView.setVisibility(View.VISIBLE);
            View view = this.hiddenView;
            view.setAlpha(0.0f);
            view.setVisibility(View.INVISIBLE);
        }
    }
}
