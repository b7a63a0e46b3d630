package app.ui3;

/**
 * Presenter of a settings toggle row, attached and detached along with its view.
 */
public interface SettingsContract {
    void attach();

    void detach();
}
