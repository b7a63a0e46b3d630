package app.ui3;

/**
 * Callback with no arguments, run when an action completes.
 */
public interface ActionCallback {
    void onAction();

    /** The same callback, under the name that the action buttons call. */
    default void run() {
        onAction();
    }
}
