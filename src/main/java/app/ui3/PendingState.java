package app.ui3;

/**
 * The touch state of a floating player window: when the current touch went down (0 before the
 * first touch).
 */
public final class PendingState {
    public final FloatingPlayerController owner;
    public long timestamp;

    public PendingState(FloatingPlayerController owner) {
        this.owner = owner;
    }
}
