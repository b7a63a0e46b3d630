package math;

/**
 * Interpolation of a size between two values, as the seek bar's thumb shadow reads it.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** The value at fraction of the way from start to stop, never below floor. */
    public static float lerp(float start, float stop, float fraction, float floor) {
        return Math.max(floor, start + (stop - start) * fraction);
    }
}
