package app.list.event;

/**
 * A change of the play queue, handed to the queue's subscribers: the media source that plays it
 * and the list that shows it.
 */
public interface Event {
    EventType type();
}
