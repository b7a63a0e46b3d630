package app.handlers;

import app.player.PlayerEvent;
import app.queue.RetryPolicy;

import java.util.function.Consumer;

/**
 * A tap on a play queue row: kind 20 makes the tapped entry the player's current one.
 */
public final class QueueItemHandler implements Consumer<RetryPolicy> {
    public final PlayerEvent player;
    public final int kind;

    public QueueItemHandler(PlayerEvent player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void accept(RetryPolicy item) {
        player.controller.setCurrent(item);
    }
}
