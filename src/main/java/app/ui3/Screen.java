package app.ui3;

/**
 * The main screen's pages, selected by the bottom bar's tabs; EXTRA is the page opened from a
 * list rather than by a tab.
 */
public enum Screen {
    HOME,
    DOWNLOAD,
    SUBSCRIPTION,
    SETTINGS,
    SHOFO,
    EXTRA
}
