package app.ui3;

/**
 * Registered with the event store (the recent searches) for the tag repository; it runs on each
 * new entry.
 */
public final class EventStoreListener implements SimpleAction {
    public EventStoreListener(Marker3 store, TagRepository repository) {
    }

    @Override
    public void perform() {
    }
}
