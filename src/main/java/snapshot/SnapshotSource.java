package snapshot;

/**
 * Gives a snapshot of its content and tells whether it can scroll by an amount.
 */
public interface SnapshotSource {
    Object getSnapshot();

    boolean canScroll(float f);
}
