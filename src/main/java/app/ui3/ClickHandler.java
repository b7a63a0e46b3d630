package app.ui3;

/** A clicked action that waits until the app is set up; StartupConfig.ensureReady runs it then. */
public interface ClickHandler {
    void handleClick();
}
