/*
 * Fills the inherited animatorSet with two animators on the view. Each takes its named float
 * property from 1.0 to 1.5 and back to 1.0, both at the same time; duration and start are left to
 * ViewAnimator.
 */
package app.jsbridge;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import strings.StringDecoder;

public final class PulseAnimator extends ViewAnimator {
    @Override
    public final void applyTo(View view) {
        String[] table = StringDecoder.table;
        Animator[] animators = {
                ObjectAnimator.ofFloat(view, StringDecoder.decode(-2596227603958900L, table), new float[]{1.0F, 1.5F, 1.0F}),
                ObjectAnimator.ofFloat(view, StringDecoder.decode(-2596257668729972L, table), new float[]{1.0F, 1.5F, 1.0F})
        };
        animatorSet.playTogether(animators);
    }
}
