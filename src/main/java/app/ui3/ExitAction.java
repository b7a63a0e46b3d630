package app.ui3;

/**
 * What leaving a screen asks of the app: to quit, or nothing.
 */
public enum ExitAction {
    NEED_TO_QUIT_APP,
    NO_ACTION_REQUIRED
}
