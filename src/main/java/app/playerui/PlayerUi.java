package app.playerui;

import android.content.Context;

import app.core.PlaybackController;

/**
 * One of the player's user interfaces. The player hands each change to every interface that it
 * shows, through consumers such as app.core.PlayerIntSetter and ToggleConsumer; here the hooks do
 * nothing, and an interface overrides those that it shows.
 */
public abstract class PlayerUi {
    public Context context;
    /** The player that the interface shows. */
    public PlaybackController player;

    /** A changed int setting of the player. */
    public void setValue(int value) {
    }

    /** Whether the player's queue is empty. */
    public void setEmpty(boolean isEmpty) {
    }

    public void setEnabled(boolean enabled) {
    }
}
