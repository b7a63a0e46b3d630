package app.ui3;

/**
 * The comments controller's entry in the second listener lists of the floating player controller
 * and of the feed (kind 1): the controller adds it once when it is built; nothing calls it back
 * yet.
 */
public final class ProgressListener {
    public final Object target;
    public final int kind;

    public ProgressListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
