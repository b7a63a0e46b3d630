package clientmetrics;

/**
 * The span, in epoch milliseconds, that a metrics report covers.
 */
public final class TimeWindow {
    public final long startMs;
    public final long endMs;

    public TimeWindow(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
