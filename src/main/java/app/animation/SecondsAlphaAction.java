/*
 * Wraps each step of the seconds view's control animations as a Function0. The kind selects either
 * an alpha preset for the play-pause, next and shuffle images or the start of one of the view's
 * five animators. Each branch reads view.binding at the moment it is invoked, so it acts on
 * whatever binding the view holds then. Every branch returns Unit.INSTANCE because Function0 must
 * return a value.
 */
package app.animation;

import androidx.appcompat.widget.AppCompatImageView;

import com.rennolix.player.views.SecondsView;

import app.databinding.PlaybackControlsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecondsAlphaAction
        implements Function0
{
    public final int kind;
    public final SecondsView view;

    public SecondsAlphaAction(SecondsView view, int kind)
    {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public Object invoke()
    {
        return switch (kind)
        {
            // Sets all three images to alpha 0, giving the order play-pause, next, shuffle the
            // values (0, 0, 0).
            case 0 -> {
                ((AppCompatImageView) view.binding.playPauseView).setAlpha(0.0F);
                PlaybackControlsBinding binding = view.binding;
                ((AppCompatImageView) binding.nextView).setAlpha(0.0F);
                ((AppCompatImageView) binding.shuffleView).setAlpha(0.0F);

                yield Unit.INSTANCE;
            }

            case 1 -> {
                // The animator kinds 1, 3, 5, 7 and 8 only start an animator and leave every alpha
                // untouched.
                view.thirdAnimator.start();

                yield Unit.INSTANCE;
            }

            // Alphas (1, 1, 0): play-pause and next are shown and shuffle is hidden.
            case 2 -> {
                ((AppCompatImageView) view.binding.playPauseView).setAlpha(1.0F);
                PlaybackControlsBinding binding = view.binding;
                ((AppCompatImageView) binding.nextView).setAlpha(1.0F);
                ((AppCompatImageView) binding.shuffleView).setAlpha(0.0F);

                yield Unit.INSTANCE;
            }

            case 3 -> {
                view.fourthAnimator.start();

                yield Unit.INSTANCE;
            }

            // Alphas (0, 1, 1): play-pause is hidden and the other two are shown.
            case 4 -> {
                ((AppCompatImageView) view.binding.playPauseView).setAlpha(0.0F);
                PlaybackControlsBinding binding = view.binding;
                ((AppCompatImageView) binding.nextView).setAlpha(1.0F);
                ((AppCompatImageView) binding.shuffleView).setAlpha(1.0F);

                yield Unit.INSTANCE;
            }

            case 5 -> {
                view.fifthAnimator.start();

                yield Unit.INSTANCE;
            }

            // Alphas (0, 0, 1): only shuffle is shown.
            case 6 -> {
                ((AppCompatImageView) view.binding.playPauseView).setAlpha(0.0F);
                PlaybackControlsBinding binding = view.binding;
                ((AppCompatImageView) binding.nextView).setAlpha(0.0F);
                ((AppCompatImageView) binding.shuffleView).setAlpha(1.0F);

                yield Unit.INSTANCE;
            }

            case 7 -> {
                view.firstAnimator.start();

                yield Unit.INSTANCE;
            }

            case 8 -> {
                view.secondAnimator.start();

                yield Unit.INSTANCE;
            }

            // Any kind above 8 or below 0 lands here, with alphas (1, 0, 0), so only play-pause is
            // shown.
            default -> {
                ((AppCompatImageView) view.binding.playPauseView).setAlpha(1.0F);
                PlaybackControlsBinding binding = view.binding;
                ((AppCompatImageView) binding.nextView).setAlpha(0.0F);
                ((AppCompatImageView) binding.shuffleView).setAlpha(0.0F);

                yield Unit.INSTANCE;
            }
        };
    }
}
