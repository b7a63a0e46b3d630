package app.ui3;

/**
 * Single no-argument callback used for simple actions.
 */
public interface SimpleAction {
    void invoke();
}
