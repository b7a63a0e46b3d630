/*
 * Applies each frame of a color ValueAnimator to a set of targets, and the mode chooses which
 * kinds of target are accepted. Mode 0 tints image views and colors text and card backgrounds.
 * Mode 1 colors cards and gradient drawables and may also recolor the expanded sliding panel. Any
 * other mode colors text views only. The animated value must be an Integer color, and each target
 * is set inside its own try block, so a failing target is printed and the rest still change.
 */
package app.ui3;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import strings.StringDecoder;

public final class AnimationColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object[] targets;

    public AnimationColorUpdater(Object[] targets, int mode) {
        this.mode = mode;
        this.targets = targets;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animator) {
        switch (this.mode) {
            case 0: {
                Object[] list = this.targets;
                int count = list.length;

                for (int index = 0; index < count; ++index) {
                    Object v = list[index];

                    try {
                        if (v instanceof ImageView) {
                            Integer animatedValue = (Integer) animator.getAnimatedValue();
                            int color = animatedValue;
                            ImageView view = (ImageView) v;
                            view.setColorFilter(color);
                            // The image view also keeps the latest color as its tag.
                            view.setTag(animatedValue);
                        } else if (v instanceof TextView) {
                            ((TextView) v).setTextColor((Integer) animator.getAnimatedValue());
                        } else {
                            // A target of any other type throws here and is caught below, so only
                            // that target is skipped.
                            if (!(v instanceof CardView)) {
                                String message = StringDecoder.decode(-1721901111512180L, StringDecoder.table);
                                throw new Exception(message);
                            }

                            ((CardView) v).setCardBackgroundColor((Integer) animator.getAnimatedValue());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return;
            }
            case 1: {
                Object[] list = this.targets;
                int count = list.length;

                for (int index = 0; index < count; ++index) {
                    Object target = list[index];

                    try {
                        if (target instanceof CardView) {
                            ((CardView) target).setCardBackgroundColor((Integer) animator.getAnimatedValue());
                        } else {
                            if (!(target instanceof GradientDrawable)) {
                                String message = StringDecoder.decode(-1722425097522292L, StringDecoder.table);
                                throw new Exception(message);
                            }

                            ((GradientDrawable) target).setColor((Integer) animator.getAnimatedValue());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Once AppState.ready is set, the panel is left alone and only the targets change.
                if (AppState.ready) {
                    return;
                }

                try {
                    // The panel color follows the animation only while the panel is expanded; any
                    // error, such as a null activity instance, is printed and ignored.
                    if (HomeActivity.instance.getSlidingPanel().getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                        HomeActivity.instance.setPanelColor((Integer) animator.getAnimatedValue());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // The array itself must have been created as TextView[]; an Object[] that holds
                // text views fails this cast outside any try block.
                TextView[] views = (TextView[]) this.targets;
                for (TextView view : views) {
                    try {
                        view.setTextColor((Integer) animator.getAnimatedValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return;
            }
        }
    }
}
