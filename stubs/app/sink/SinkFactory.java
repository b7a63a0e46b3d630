package app.sink;

/**
 * Stand-in for the transport health metrics store that app.config.ServiceConfig holds; nothing reads it.
 */
public interface SinkFactory {
}
