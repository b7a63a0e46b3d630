/*
 * Lets one listener class serve several animations, with the kind fixed at construction choosing
 * which callbacks act and how target and payload are cast. For kind 0 both are Function0
 * callbacks: payload is invoked on start and target on end. Kind 2 expects a ColorFragment target
 * and a ColorScheme payload, and kind 1 reacts to nothing. Every other kind expects a ViewGroup
 * and the BitmapDrawable to drop from its overlay. A mismatched target or payload throws
 * ClassCastException only when the matching callback fires.
 */
package app.animation;

import android.animation.Animator;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import code.neon.app.musicplayer.fragments.player.color.ColorFragment;

import app.databinding.ToolbarHostBinding;

import app.color.ColorScheme;

import kotlin.jvm.functions.Function0;

/**
 * Animator listener acting per kind: 0 runs start and end callbacks, 2 applies a background
 * colour, others remove an overlay drawable.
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

    @Override
    public void onAnimationCancel(Animator animation)
    {
        // No kind acts on cancel, but Android calls onAnimationEnd after a cancel as well, so
        // end-time work still runs for cancelled animations.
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

                // A null binding or content view makes the colour step a no-op instead of
                // throwing.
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
        }
    }
}
