package fragments;

/**
 * A fragment whose list goes back to its top when its bottom bar item is tapped again.
 */
public interface ScrollableFragment {
    void scrollToTop();
}
