package app.list.event;

/**
 * Another queue item chosen to play: the position that played before and the one that plays now.
 */
public final class SelectEvent implements Event {
    private final int previousPosition;
    private final int currentPosition;

    public SelectEvent(int previousPosition, int currentPosition) {
        this.previousPosition = previousPosition;
        this.currentPosition = currentPosition;
    }

    @Override
    public EventType type() {
        return EventType.SELECT;
    }

    public int previousPosition() {
        return previousPosition;
    }

    public int currentPosition() {
        return currentPosition;
    }
}
