package app.ui3;

/**
 * Callback with no arguments, run when an action completes.
 */
public interface ActionCallback {
    void onAction();
}
