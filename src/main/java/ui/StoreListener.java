package ui;

import diskcache.RowPresenter;

/**
 * The listener of the synced store that diskcache.RowPresenter's getStore built under name.
 */
public final class StoreListener {
    public final RowPresenter presenter;
    public final String name;

    public StoreListener(RowPresenter presenter, String name) {
        this.presenter = presenter;
        this.name = name;
    }
}
