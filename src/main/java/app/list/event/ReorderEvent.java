package app.list.event;

/**
 * The play queue put in another order (shuffled or restored): where the playing item stood
 * before and where it stands now.
 */
public final class ReorderEvent implements Event {
    public final int fromSelectedIndex;
    public final int toSelectedIndex;

    public ReorderEvent(int fromSelectedIndex, int toSelectedIndex) {
        this.fromSelectedIndex = fromSelectedIndex;
        this.toSelectedIndex = toSelectedIndex;
    }

    @Override
    public EventType type() {
        return EventType.REORDER;
    }
}
