package app.ui3;

/**
 * A single action with no arguments or result.
 */
public interface SimpleAction {
    void perform();
}
