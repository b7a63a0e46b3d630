package app.list.event;

/**
 * A queue item taken out: its position, and the position whose row changes with it (the item that plays now).
 */
public final class RemoveEvent implements Event {
    private final int removedPosition;
    private final int changedPosition;

    public RemoveEvent(int removedPosition, int changedPosition) {
        this.removedPosition = removedPosition;
        this.changedPosition = changedPosition;
    }

    @Override
    public EventType type() {
        return EventType.REMOVE;
    }

    public int removedPosition() {
        return removedPosition;
    }

    public int changedPosition() {
        return changedPosition;
    }
}
