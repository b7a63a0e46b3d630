package overlay;

/**
 * Holds the listener that the overlay views report to, set once at start.
 */
public final class OverlayRegistry {
    public static Object overlayView;
}
