/*
 * Holds the services a download list needs plus a set of action callbacks, and fans an event out
 * to those callbacks. The constructor builds a single DownloadStore from the row presenter's
 * worker, exposes it under two field names, and registers a no-op listener on the settings.
 * dispatchEvent runs the callbacks only when called on the player controller's thread; otherwise
 * it posts an ActionTask there instead.
 */
package app.ui3;

import java.util.concurrent.CopyOnWriteArrayList;

import app.ui.NoOpCallbacks;

import diskcache.RowPresenter;
import strings.StringDecoder;

public final class ListenerRegistry {
    public final CopyOnWriteArrayList listeners =
            new CopyOnWriteArrayList();
    public final MediaStreamHelper playerController;
    public final MultiTaskHandler manager;
    public final FlagConfig settings;
    public final RowPresenter storage;
    /** The downloads by id, read as dao and as store. */
    public final DownloadStore dao;
    public final DownloadStore store;

    public ListenerRegistry(
            MediaStreamHelper controller,
            MultiTaskHandler manager,
            FlagConfig settings,
            RowPresenter storage) {
        this.playerController = controller;
        this.manager = manager;
        this.settings = settings;
        this.storage = storage;
        this.dao = this.store = new DownloadStore((ai.MediaSession) storage.worker);

        settings.addListener(new NoOpCallbacks(4));
    }

    /**
     * Returns false only when the first decoded flag is off and the second is on. Every other
     * combination allows: both on, both off, or only the first on.
     */
    public final boolean isAllowed() {
        String[] b = StringDecoder.table;

        boolean primaryEnabled = FlagConfig.getBoolean(StringDecoder.decode(-1844505247943796L, b));

        if (!primaryEnabled &&
                FlagConfig.getBoolean(StringDecoder.decode(-1843861002849396L, b))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Checking and adding under the list's own lock keeps one entry per callback (by equals), even
     * when two threads add the same callback at once; a repeat is ignored.
     */
    public final void addCallback(ActionCallback event) {
        CopyOnWriteArrayList callbacks;
        callbacks = this.listeners;
        synchronized (callbacks) {
            if (!callbacks.contains(event)) {
                callbacks.add(event);
            }
        }
    }

    public final void dispatchEvent() {
        if (!playerController.isCurrentThread()) {
            AppUtils2.postToHandler(playerController,
                    new ActionTask(this, 2));
        } else {

            CopyOnWriteArrayList listeners;
            listeners = this.listeners;
            // This takes the same lock as addCallback, so a registration waits while callbacks
            // run. A callback that registers another one from inside onAction re-enters the lock
            // on the same thread.
            synchronized (listeners) {
                for (final ActionCallback l : (Iterable<? extends ActionCallback>) listeners) {

                    l.onAction();
                }
            }
        }
    }
}
