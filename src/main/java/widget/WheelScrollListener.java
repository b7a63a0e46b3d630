package widget;

/**
 * Told when a scroll wheel starts turning, turns by some amount, and stops.
 */
public interface WheelScrollListener {
    void resetAnimation();

    void setProgress(float progress);

    void hideOverlay();
}
