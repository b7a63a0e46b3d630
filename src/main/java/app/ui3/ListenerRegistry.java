package app.ui3;

import java.util.concurrent.CopyOnWriteArrayList;

import diskcache.RowPresenter;
import strings.StringDecoder;

/**
 * Holds listeners that are always notified on the player controller's thread.
 */
public final class ListenerRegistry {
    public final CopyOnWriteArrayList listeners =
            new CopyOnWriteArrayList();
    public final MediaStreamHelper playerController;
    public final MultiTaskHandler manager;
    public final FlagConfig settings;
    public final RowPresenter storage;

    public ListenerRegistry(
            MediaStreamHelper controller,
            MultiTaskHandler manager,
            FlagConfig settings,
            RowPresenter storage) {
        this.playerController = controller;
        this.manager = manager;
        this.settings = settings;
        this.storage = storage;

        settings.addListener(new NoOpHandler(4));
    }

    public final boolean isAllowed() {
        String[] b = StringDecoder.table;

        boolean primaryEnabled = AppPreferences.isEnabled(StringDecoder.decode(-1844505247943796L, b));

        // Returns false only when the first flag is off and the second is on; every other
        // combination is allowed.
        if (!primaryEnabled &&
                AppPreferences.isEnabled(StringDecoder.decode(-1843861002849396L, b))) {
            return false;
        } else {
            return true;
        }
    }

    public final void addCallback(RegistryListener event) {
        CopyOnWriteArrayList callbacks;
        callbacks = this.listeners;
        // The lock makes check-then-add atomic, so the same listener is never added twice.
        synchronized (callbacks) {
            if (!callbacks.contains(event)) {
                callbacks.add(event);
            }
        }
    }

    public final void dispatchEvent() {
        // Off-thread calls are reposted to the controller, so listeners always run on its thread.
        if (!playerController.isCurrentThread()) {
            AppUtils2.postToHandler(playerController,
                    new TaskRunnable(this, 2));
        } else {

            CopyOnWriteArrayList listeners;
            listeners = this.listeners;
            // The copy-on-write list keeps the iteration stable, and the lock also blocks adds
            // while listeners run.
            synchronized (listeners) {
                for (final RegistryListener l : (Iterable<? extends RegistryListener>) listeners) {

                    l.onEvent();
                }
            }
        }
    }
}
