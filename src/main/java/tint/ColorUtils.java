package tint;

/**
 * Interpolation of a value over the part of a fade between two fractions.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** startValue before startFraction, endValue after endFraction, a straight line between. */
    public static int lerp(float startFraction, float endFraction, float fraction, int startValue, int endValue) {
        return dg.w_2.e(startFraction, endFraction, fraction, startValue, endValue);
    }
}
