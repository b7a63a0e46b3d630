package events;

/**
 * Takes the session events that the app posts.
 */
public interface Host {
    void postEvent(Event event);
}
