/*
 * Runs one of two deferred UI updates picked by mode. The target is cast to the type that mode
 * expects, so the mode and the target must be paired when the action is created.
 */
package app.ui;

import app.screen.AppConfig;
import app.tabs.HomeTabsController;
import app.ui3.SimpleAction;
import app.ui3.PreferenceStore;

public final class ActionRunnable implements SimpleAction {
    public final int mode;
    public final Object target;

    public ActionRunnable(final Object target, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void perform() {
        // Mode 0 sets the tab controller's flag to true when the stored themeMode is nonzero. Any
        // other mode reapplies the shorts view's colors from its current theme.
        switch(this.mode) {
            case 0: {
                AppConfig host = (AppConfig)this.target;
                ((HomeTabsController)host.observer).setFlag(((PreferenceStore)host.store).themeMode != 0);
                return;
            }
            default: {
                ShortsHorizontalView shortsView = (ShortsHorizontalView)this.target;
                shortsView.applyColors(shortsView.getSettings().getTheme());
                return;
            }
        }
    }
}
