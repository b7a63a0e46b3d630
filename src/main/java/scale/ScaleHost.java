package scale;

/**
 * A view that is scaled or animated and tells how far.
 */
public interface ScaleHost {
    float getScale();

    boolean isAnimating(float f);

    float getProgress();
}
