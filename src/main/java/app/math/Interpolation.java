package app.math;

/**
 * A point on a scaled exponential curve, as NestedScrollWebView works out its fling factor:
 * {@code start} minus {@code end}, scaled, plus the offset.
 */
public final class Interpolation {
    private Interpolation() {
    }

    public static float evaluate(float start, float end, float scale, float offset) {
        return (start - end) * scale + offset;
    }
}
