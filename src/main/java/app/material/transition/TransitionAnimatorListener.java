/*
 * Applies show/hide state to one of three targets as an animator starts, ends or is cancelled. The
 * constructor sets the kind: 0 for a plain View, 1 for a ButtonMotion and 2 for a ConfigState. For
 * kind 2, willBeVisible instead records that a cancel happened.
 */
package app.material.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import motion.ButtonMotion;

import widget.ConfigState;

public final class TransitionAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    /**
     * Mutable only for kind 2: set by cancel and cleared by the next end callback.
     */
    public boolean willBeVisible;

    public TransitionAnimatorListener(View view, boolean willBeVisible) {
        this.kind = 0;
        this.willBeVisible = willBeVisible;
        this.target = view;
    }

    public TransitionAnimatorListener(ButtonMotion buttonMotion, boolean willBeVisible) {
        this.kind = 1;
        this.target = buttonMotion;
        this.willBeVisible = willBeVisible;
    }

    public TransitionAnimatorListener(ConfigState configState) {
        this.kind = 2;
        this.target = configState;
        // Starts false, meaning no cancel is pending.
        this.willBeVisible = false;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 2:
                // Android calls onAnimationEnd after a cancel, so this flag makes that end call
                // return without changing state.
                this.willBeVisible = true;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                // A showing view keeps its visibility; a hiding view turns INVISIBLE only once the
                // animation ends.
                if (this.willBeVisible) {
                    return;
                }
                ((View) this.target).setVisibility(View.INVISIBLE);
                return;
            case 1:
                ButtonMotion buttonMotion = (ButtonMotion) this.target;
                // Clears the running state set on start so the button records no running animator.
                buttonMotion.animState = 0;
                buttonMotion.currentAnimator = null;
                return;
            default:
                ConfigState configState = (ConfigState) this.target;
                if (this.willBeVisible) {
                    this.willBeVisible = false;
                    return;
                }
                // A fully faded value of 0 means done: state resets to 0; otherwise it marks state
                // 2 and redraws the host.
                if (((Float) configState.fadeAnimator.getAnimatedValue()).floatValue() == 0.0f) {
                    configState.animationState = 0;
                    configState.setState(0);
                    return;
                } else {
                    configState.animationState = 2;
                    configState.hostView.invalidate();
                    return;
                }
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                // A view being shown becomes VISIBLE at start so the animation can be seen.
                if (!this.willBeVisible) {
                    return;
                }
                ((View) this.target).setVisibility(View.VISIBLE);
                return;
            case 1:
                ButtonMotion buttonMotion = (ButtonMotion) this.target;
                // Records state 2 and keeps the animator so it can be found while running.
                buttonMotion.view.setVisibilityInternal(0, this.willBeVisible);
                buttonMotion.animState = 2;
                buttonMotion.currentAnimator = animator;
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
