package app.playerui;

/**
 * The player's play-queue interface: the queue list of the player that it shows.
 */
public final class QueuePlayerUi extends PlayerUi {
}
