package events;

/**
 * Takes one event and acts on it.
 */
public interface Consumer2 {
    void accept(Object event);
}
