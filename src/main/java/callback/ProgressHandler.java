package callback;

/**
 * The callback that a started stream request (app.core.StreamDao kind 18) holds: who asked for
 * the stream (owner) and whether its video is to play at once (autoPlay); kind tells the asker.
 */
public final class ProgressHandler {
    public final int kind;
    public final Object owner;
    public final boolean autoPlay;

    public ProgressHandler(int kind, Object owner, boolean autoPlay) {
        this.kind = kind;
        this.owner = owner;
        this.autoPlay = autoPlay;
    }
}
