package app.ui3;

import core.SavedItemStore;

/**
 * Registered with the item store (the search history) for the tag repository: on a change, the
 * observer's hasItems follows the store's emptiness again.
 */
public final class ItemStoreListener {
    public final SavedItemStore store;
    public final TagObserver observer;

    public ItemStoreListener(SavedItemStore store, TagObserver observer, TagRepository repository) {
        this.store = store;
        this.observer = observer;
    }

    public void onChanged() {
        observer.hasItems = !store.getItems().isEmpty();
    }
}
