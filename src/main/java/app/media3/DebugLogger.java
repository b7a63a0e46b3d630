/*
 * Empty singleton; ErrorReporter fetches an instance of it from the service registry.
 */
package app.media3;

public final class DebugLogger {
    public static final DebugLogger INSTANCE = new DebugLogger();
}
