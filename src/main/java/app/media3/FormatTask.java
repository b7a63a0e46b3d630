package app.media3;

/**
 * The service that loads the format data once at the start (AsyncInitializer); the resolvers look
 * it up in the service registry by this type and wait until it is ready.
 */
public interface FormatTask {
}
