package app.ui3;

import app.presenter.SettingsVideoPresenter;

/**
 * Holds a single settings presenter reference, set once at construction.
 */
public final class PlayerHolder {
    public final SettingsVideoPresenter player;
    public PlayerHolder(SettingsVideoPresenter player) {
        this.player = player;
    }
}
