package app.sink;

/**
 * Stand-in for the transport event store that app.config.ServiceConfig holds; nothing reads it.
 */
public interface Sink {
}
