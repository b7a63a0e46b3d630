package app.media;

/**
 * The kinds of stream that the player tells apart; DEFAULTS names the kind that the play queue's
 * header actions act on.
 */
public final class StreamKind {
    public static final StreamKind DEFAULTS = new StreamKind(0);

    public final int primary;

    public StreamKind(int primary) {
        this.primary = primary;
    }
}
