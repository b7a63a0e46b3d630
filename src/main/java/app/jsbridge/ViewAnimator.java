/*
 * Abstract base whose subclasses implement applyTo on a view; each instance owns one AnimatorSet
 * and a duration that defaults to 1000.
 */
package app.jsbridge;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class ViewAnimator {
    public final AnimatorSet animatorSet = new AnimatorSet();
    public long duration = 1000;

    public abstract void applyTo(View view);
}
