package app.async;

/**
 * Keeps when the page that a chrome client watches started loading.
 */
public final class AsyncTracker {
    public long startTime;
}
