package app.ui3;

/**
 * Interface for handling item collection changes.
 */
public interface ItemCallbacks {
    /**
     * Notified after an item is added to or removed from the collection.
     */
    void onItemAdded();
    
    void onItemRemoved();
}
