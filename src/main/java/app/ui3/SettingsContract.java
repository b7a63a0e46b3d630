package app.ui3;

/**
 * Presenter of a settings toggle row, attached and detached along with its view.
 */
public interface SettingsContract {
    void attach();

    void detach();

    /** The row's toggle was flipped to enabled. */
    void setEnabled(boolean enabled);
}
