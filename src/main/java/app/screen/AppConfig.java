package app.screen;

import app.ui3.PageController;
import app.ui3.PreferenceStore;
import app.ui3.SimpleAction;

/**
 * Binds the home feed's tabs to the theme store while the feed is attached: fallback pushes the
 * store's theme to the tabs controller, observer, at once and on every change; provider handles
 * the tabs' own events on the same controller.
 */
public final class AppConfig implements PageController {
    public Object observer;
    public Object provider;
    public SimpleAction fallback;
    public PreferenceStore store;

    @Override
    public final void onDismiss() {
        store.addListener(fallback);
        fallback.perform();
    }

    @Override
    public final void onClear() {
        store.removeListener(fallback);
    }
}
