package app.ui3;

/**
 * Registered with the event store (the recent searches) for the tag repository; it runs on each
 * new entry.
 */
public final class EventStoreListener implements SimpleAction {
    public final Marker3 store;
    public final TagRepository repository;

    public EventStoreListener(Marker3 store, TagRepository repository) {
        this.store = store;
        this.repository = repository;
    }

    @Override
    public void perform() {
    }
}
