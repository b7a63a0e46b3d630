package clientmetrics;

/**
 * How many events were dropped for one reason.
 */
public final class EventsDropped {
    public final long eventsDroppedCount;
    public final Object reason;

    public EventsDropped(long eventsDroppedCount, Object reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }
}
