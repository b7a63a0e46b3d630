package app.ui3;

import java.util.ArrayList;

import app.presenter.SettingsVideoPresenter;

/**
 * Holds a single settings presenter reference, set once at construction.
 */
public final class PlayerHolder {
    public final SettingsVideoPresenter player;
    /** The playback callbacks that CommentsController registers here, each once. */
    public final ArrayList listeners = new ArrayList();
    public final ArrayList callbacks = new ArrayList();
    public PlayerHolder(SettingsVideoPresenter player) {
        this.player = player;
    }
}
