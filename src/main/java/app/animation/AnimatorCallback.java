package app.animation;

import android.animation.Animator;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import code.neon.app.musicplayer.fragments.player.color.ColorFragment;

import app.databinding.ToolbarHostBinding;

import app.color.ColorScheme;

import progress.RingAnimator;
import progress.RingState;

import kotlin.jvm.functions.Function0;

/**
 * Animator listener acting per kind: 0 runs start and end callbacks, 1 cycles a progress ring, 2
 * applies a background colour, others remove an overlay drawable.
 */
public final class AnimatorCallback
        implements Animator.AnimatorListener
{
    public final Object target;
    public final Object payload;
    public final int kind;

    public AnimatorCallback(int kind, Object target, Object payload)
    {
        this.kind    = kind;
        this.target  = target;
        this.payload = payload;
    }

    /**
     * Always kind 1, with the ring animator as payload and the ring state as target.
     */
    public AnimatorCallback(RingAnimator payload, RingState target)
    {
        this.kind    = 1;
        this.payload = payload;
        this.target  = target;
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {
        switch (this.kind)
        {

        }
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        switch (this.kind)
        {
            case 0 ->
            {
                ((Function0) target).invoke();
            }

            case 1 -> { }

            case 2 ->
            {
                ColorFragment _this = (ColorFragment) target;

                ToolbarHostBinding binding = _this.binding;

                // The binding and content view may already be null when the animation ends, so the
                // colour is only applied if both still exist.
                if (binding != null)
                {
                    View view = binding.contentView;

                    if (view != null)
                        view.setBackgroundColor(((ColorScheme) payload).getBackgroundColor());
                }
            }

            default ->
            {
                ViewGroup viewGroup = (ViewGroup) target;

                // Removes the drawable added to the overlay for this animation, so it does not
                // stay drawn after the animation ends.
                viewGroup.getOverlay().remove((BitmapDrawable) payload);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {
        switch (this.kind)
        {
            case 0 -> { }

            case 1 ->
            {
                RingAnimator ringAnimator = (RingAnimator) payload;
                RingState ringState = (RingState) target;
                // Snaps the ring to its fully advanced state before the new start values are taken
                // from it.
                ringAnimator.applyTransformation(1.0F, ringState, true);
                ringState.startingStartTrim = ringState.startTrim;
                ringState.startingEndTrim = ringState.endTrim;
                ringState.startingRotation = ringState.rotation;
                int colorIndex = ringState.colorIndex + 1;
                int[] colors = ringState.colors;
                // Wraps the colour cycle, e.g. index 2 with 3 colours becomes 0; an empty colour
                // array throws ArithmeticException here.
                ringState.colorIndex = colorIndex % colors.length;
                ringState.currentColor = colors[colorIndex % colors.length];

                if (ringAnimator.finishing)
                {
                    ringAnimator.finishing = false;
                    // Restarting with the standard 1332 ms duration leaves finishing mode;
                    // otherwise the rotation count grows on each repeat.
                    animation.cancel();
                    animation.setDuration(1332L);
                    animation.start();

                    if (ringState.showArrow)
                    {
                        ringState.showArrow = false;
                    }
                }
                else ringAnimator.rotationCount += 1.0F;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        switch (this.kind)
        {
            case 0 -> {
                ((Function0) payload).invoke();
            }

            // Resets the rotation count on every start so the ring's rotation begins again at
            // zero.
            case 1 -> ((RingAnimator) payload).rotationCount = 0.0F;
        }
    }
}
