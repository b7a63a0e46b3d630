package app.async;

/**
 * The missions screen's link to the download service; owner is the screen that it serves.
 */
public final class MultiServiceConnection {
    public final Object owner;

    public MultiServiceConnection(Object owner) {
        this.owner = owner;
    }
}
