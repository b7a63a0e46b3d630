package actions;

/**
 * An action run with the event that triggered it.
 */
public interface EventAction {
    void call(Object event);
}
