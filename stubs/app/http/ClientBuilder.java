package app.http;

/**
 * Stand-in for the transport backend registry that app.config.ServiceConfig holds; nothing reads it.
 */
public interface ClientBuilder {
}
