/*
 * Base Interpolator whose class load sets endValue to 1 - s * (1 / s), with s taken from
 * computeScale. When both calls return the same finite nonzero value, endValue is 0 up to float
 * rounding.
 */
package app.jsbridge;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.animation.Interpolator;

import app.anim.Curves;

public abstract class DecayInterpolator implements Interpolator {
    public static final float endValue;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.density;
        float scale = 1.0F / computeScale();

        endValue = 1.0F - computeScale() * scale;
    }

    public static float computeScale() {
        return Curves.evaluate(1.0F, (float)Math.exp(-7.0F), 0.63212055F, 0.36787945F);
    }
}
