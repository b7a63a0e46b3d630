package ui;

import app.ui3.FlagConfig;
import app.ui3.MediaStreamHelper;
import app.ui3.MultiTaskHandler;
import app.ui3.ShareHelper;

/**
 * Wraps a store with the preferences, HTTP client, engine and config that keep it in step, and
 * the listener told of it (set after it is built).
 */
public final class SyncedStore implements Store {
    public StoreListener listener;

    public SyncedStore(ShareHelper preferences, MediaStreamHelper client, MultiTaskHandler engine, FlagConfig config, Store store) {
    }

    public void setListener(StoreListener listener) {
        this.listener = listener;
    }
}
