/*
 * Maps animation progress to output through one of four curves chosen by type. Types 1 and 2, and
 * any other unlisted value, use the quintic ease-out (x-1)^5+1, which takes 0 to 0 and 1 to 1.
 */
package app.ui.animation;

import android.view.animation.Interpolator;

public final class CurveInterpolator implements Interpolator
{
    public final int type;

    public CurveInterpolator(int type)
    {
        this.type = type;
    }

    @Override
    public float getInterpolation(float x)
    {
        return switch (type)
        {
            // Reverses progress, so 0 gives 1 and 1 gives 0.
            case 0 -> Math.abs(1.0F - x);

            case 3 ->
            {
                // A linear ramp runs only between 0.3 and 0.7, where 0.5 gives 0.5; outside that
                // range the output steps to 0 or 1.
                if (Math.abs(x - 0.5F) < 0.19999999F)
                    yield (x - 0.3F) * 2.5000002F;

                yield x < 0.5F ? 0.0F : 1.0F;
            }

            case 4 ->
            {
                float f = 1.0F - x;

                // An ease-out capped at 0.15 when x reaches 1; for example, x = 0.5 gives 0.1125.
                yield (1.0F - f * f) * 0.15F;
            }

            default ->
            {
                float f = x - 1;

                yield f * f * f * f * f + 1;
            }
        };
    }
}
