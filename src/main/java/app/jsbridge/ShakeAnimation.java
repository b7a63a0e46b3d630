/*
 * Adds one float animator to the inherited animatorSet that swings a view property around
 * DecayInterpolator.endValue with shrinking amplitude.
 */
package app.jsbridge;

import android.animation.ObjectAnimator;
import android.view.View;

import strings.StringDecoder;

public final class ShakeAnimation extends ViewAnimator {


    @Override
    public final void applyTo(View background) {
        // ObjectAnimator looks up the property by this name, so the view needs a matching float
        // setter for the animation to take effect.
        var longProperty = StringDecoder.decode(-2711676324875380L, StringDecoder.table);
        var startVal = DecayInterpolator.endValue;
        var amplitude = 25.0F;
        // The keyframes run from the start value through ±25, ±25, ±20, ±15 and ±6, then back to
        // the start, so each swing is smaller and the view ends where it began.
        var animation = ObjectAnimator
                .ofFloat(background, longProperty, startVal, amplitude, -amplitude, amplitude, -amplitude, 20.0F, -20.0F, 15.0F, -15.0F, 6.0F, -6.0F, startVal);
        this.animatorSet.playTogether(animation);
    }
}
