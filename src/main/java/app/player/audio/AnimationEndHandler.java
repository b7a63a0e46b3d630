package app.player.audio;

import android.animation.Animator;

/**
 * Runs when an animation that AnimatorCallback listens to ends.
 */
public interface AnimationEndHandler {
    void invoke(Animator animation);
}
