package app.list.event;

/**
 * A queue item moved from one position to another.
 */
public final class MoveEvent implements Event {
    private final int fromPosition;
    private final int toPosition;

    public MoveEvent(int fromPosition, int toPosition) {
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    @Override
    public EventType type() {
        return EventType.MOVE;
    }

    public int fromPosition() {
        return fromPosition;
    }

    public int toPosition() {
        return toPosition;
    }
}
