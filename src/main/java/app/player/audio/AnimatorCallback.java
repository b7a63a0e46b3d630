/*
 * Routes an Animator's end event to one of two targets chosen by kind. Kind 0 passes the animator
 * to an AnimationEndHandler, and any other kind runs a Runnable. Start, cancel and repeat events
 * do nothing for either kind.
 */
package app.player.audio;

import android.animation.Animator;

public final class AnimatorCallback implements Animator.AnimatorListener {

    /**
     * Holds an AnimationEndHandler when kind is 0 and a Runnable otherwise. The cast in
     * onAnimationEnd depends on kind, so a mismatched pair throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public AnimatorCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Object obj = target;
        switch (kind) {
            case 0:
                ((AnimationEndHandler) obj).invoke(animation);
                break;
            default:
                Runnable runnable = (Runnable) obj;

                // A null Runnable means there is no end action, and the event is ignored.
                if (runnable != null) {
                    runnable.run();
                }
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (kind) {
            default:
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (kind) {
            default:
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (kind) {
            default:
        }
    }

    private void onCancelForHandler(Animator animation) {
    }

    private void onCancelForRunnable(Animator animation) {
    }

    private void onRepeatForHandler(Animator animation) {
    }

    private void onRepeatForRunnable(Animator animation) {
    }

    private void onStartForHandler(Animator animation) {
    }

    private void onStartForRunnable(Animator animation) {
    }
}
