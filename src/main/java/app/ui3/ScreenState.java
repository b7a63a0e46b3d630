package app.ui3;

import java.util.ArrayList;

import app.ui.Defaults;

/**
 * The main screen's shown page, shared by the bottom bar, the pager and the tabs, with the
 * listeners told when it is set.
 */
public final class ScreenState {
    public static Screen currentScreen = Defaults.DEFAULT_TAB;
    public static final ArrayList listeners = new ArrayList();

    /**
     * Shows the screen and tells each listener how it was chosen; choosing the screen already
     * shown tells them so (true), which they take as a request to scroll back to the top.
     */
    public static void setScreen(Screen screen, TabType type) {
        boolean reselected = currentScreen == screen;
        currentScreen = screen;
        for (Object listener : new ArrayList(listeners)) {
            ((PageListener) listener).onSectionChanged(type, reselected);
        }
    }
}
