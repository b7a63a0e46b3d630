/*
 * Applies an animator's current Float value to one image's alpha. The kind chooses the image and
 * whether it fades in (alpha = value) or out (alpha = 1 - value). The argument is cast to Float
 * and unboxed, so a null or non-Float argument throws. The method returns Unit.INSTANCE as
 * Function1 requires.
 */
package app.animation;

import androidx.appcompat.widget.AppCompatImageView;

import com.rennolix.player.views.SecondsView;

import app.databinding.PlaybackControlsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SecondsAlphaUpdater
        implements Function1
{
    public final int kind;
    public final SecondsView view;

    public SecondsAlphaUpdater(SecondsView view, int kind)
    {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public Object invoke(Object obj)
    {
        float animatedValue = ((Float) obj);

        switch (kind)
        {
            case 0 ->
            {
                // Play-pause is set from shuffle's alpha before shuffle is updated, so it trails
                // by one frame. For example, with shuffle at 0.3 and a value of 0.5, play-pause
                // becomes 0.7 and shuffle becomes 0.5.
                PlaybackControlsBinding binding = view.binding;

                ((AppCompatImageView) binding.playPauseView).setAlpha(1.0F - ((AppCompatImageView) binding.shuffleView).getAlpha());

                binding = view.binding;

                ((AppCompatImageView) binding.shuffleView).setAlpha(animatedValue);
            }

            case 1 ->
            {
                PlaybackControlsBinding binding = view.binding;

                ((AppCompatImageView) binding.nextView).setAlpha(1.0F - animatedValue);
            }

            case 2 ->
            {
                PlaybackControlsBinding binding = view.binding;

                ((AppCompatImageView) binding.shuffleView).setAlpha(1.0F - animatedValue);
            }

            case 3 ->
            {
                PlaybackControlsBinding binding = view.binding;

                ((AppCompatImageView) binding.playPauseView).setAlpha(animatedValue);
            }

            // Kinds 4 and above, and negative kinds, fade next in.
            default ->
            {
                PlaybackControlsBinding binding = view.binding;

                ((AppCompatImageView) binding.nextView).setAlpha(animatedValue);
            }
        }
        return Unit.INSTANCE;
    }
}
