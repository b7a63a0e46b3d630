package clientmetrics;

/**
 * The dropped-event counts of one log source.
 */
public final class LogEventDropped {
    public final String logSource;
    public final java.util.List logEventDropped;

    public LogEventDropped(String logSource, java.util.List logEventDropped) {
        this.logSource = logSource;
        this.logEventDropped = logEventDropped;
    }
}
