package player;

import app.core.PlaybackController;
import app.databinding.PlayerView2;
import app.player.PlayerUiBase;

/**
 * The popup player, a part that the player core keeps while it plays: the player's views shown
 * over other apps. The service takes its views for the main screen when it switches to it.
 */
public final class PopupPlayerEvent extends PlayerUiBase {
    public final PlayerView2 binding;

    public PopupPlayerEvent(PlaybackController controller, PlayerView2 binding) {
        super(controller);
        this.binding = binding;
    }
}
