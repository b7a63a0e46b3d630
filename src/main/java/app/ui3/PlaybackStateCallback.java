package app.ui3;

/**
 * A presenter's entry in the comments controller's stash (kind 2 is the player presenter's): the
 * presenter adds it while it shows and removes it when it goes; nothing calls it back yet.
 */
public final class PlaybackStateCallback {
    public final Object target;
    public final int kind;

    public PlaybackStateCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
