package app.playerui;

import android.content.Context;

import app.core.PlaybackController;

/**
 * The player's play-queue interface: the queue list of the player that it is made for.
 */
public final class QueuePlayerUi extends PlayerUi {
    public QueuePlayerUi(Context context, PlaybackController player) {
        this.context = context;
        this.player = player;
    }
}
