package app.ui3;

import ui.LocalStore;

/**
 * The start-up task that the channel screen runs before it builds its presenter: it opens the
 * app's own store, which AppContainer's storeRef already holds.
 */
public final class Startup {
    public final AppContainer container;

    public Startup(AppContainer container) {
        this.container = container;
    }

    public void start() {
        LocalStore store = (LocalStore) this.container.storeRef.value;
        if (store != null) {
            AppContext.sharedPrefs = store.prefs;
        }
    }
}
