package app.list.event;

/**
 * Items added at the end of the play queue: how many.
 */
public final class AppendEvent implements Event {
    private final int count;

    public AppendEvent(int count) {
        this.count = count;
    }

    @Override
    public EventType type() {
        return EventType.APPEND;
    }

    public int count() {
        return count;
    }
}
