package app.ui3;

/**
 * A single action with no arguments or result.
 * Single no-argument callback used for simple actions.
 */
public interface SimpleAction {
    void perform();

    default void invoke() {
        perform();
    }
}
