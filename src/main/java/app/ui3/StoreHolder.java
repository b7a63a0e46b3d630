/*
 * Keeps one final ai.MediaSession reference given to the constructor.
 */
package app.ui3;

public final class StoreHolder {

    public final ai.MediaSession store;

    public StoreHolder(
            ai.MediaSession store3
    ) {
        this.store = store3;
    }
}
