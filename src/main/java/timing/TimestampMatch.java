package timing;

/**
 * A timestamp found in text: where its match starts and ends, and the time it names in seconds.
 */
public final class TimestampMatch {
    public int start;
    public int end;
    public int seconds;
}
