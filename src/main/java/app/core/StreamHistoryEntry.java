package app.core;

/**
 * A row of the stream_state table: a stream and how far it was played, in milliseconds.
 */
public final class StreamHistoryEntry {
    public final long streamId;
    public final long elapsed;

    public StreamHistoryEntry(long streamId, long elapsed) {
        this.streamId = streamId;
        this.elapsed = elapsed;
    }
}
