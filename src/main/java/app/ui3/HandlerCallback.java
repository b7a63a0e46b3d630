package app.ui3;

/**
 * The handler callback of a MultiTaskHandler made on a context; it holds the handler that made it.
 */
public final class HandlerCallback {
    public final MultiTaskHandler owner;

    public HandlerCallback(MultiTaskHandler owner) {
        this.owner = owner;
    }
}
