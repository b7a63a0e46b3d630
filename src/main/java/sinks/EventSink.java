package sinks;

import reactive.Event;

/**
 * An Event that takes the values of one type T, as a draining loop hands them on.
 */
public interface EventSink<T> extends Event {
}
