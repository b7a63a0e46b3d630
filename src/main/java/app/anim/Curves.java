package app.anim;

/**
 * Small arithmetic steps of the animation curves.
 */
public final class Curves {
    private Curves() {
    }

    /**
     * The curve's tail, {@code (a - b) * span + start}: with a = 1 and b = e^-x it gives the viscous
     * fluid value past the knee, which rises from start towards start + span.
     */
    public static float evaluate(float a, float b, float span, float start) {
        return (a - b) * span + start;
    }
}
