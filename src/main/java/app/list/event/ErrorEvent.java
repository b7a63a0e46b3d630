package app.list.event;

/**
 * A queue item that failed to load: the position of the failed item and of the one that plays in its place.
 */
public final class ErrorEvent implements Event {
    private final int firstPosition;
    private final int secondPosition;

    public ErrorEvent(int firstPosition, int secondPosition) {
        this.firstPosition = firstPosition;
        this.secondPosition = secondPosition;
    }

    @Override
    public EventType type() {
        return EventType.ERROR;
    }

    public int firstPosition() {
        return firstPosition;
    }

    public int secondPosition() {
        return secondPosition;
    }
}
