package events;

/**
 * An event of an app session that a host is told of and that the session's store writes out.
 */
public interface Event {
}
