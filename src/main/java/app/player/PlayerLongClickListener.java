/*
 * Long-click handler for player views. Action 0 notifies the UI listener and hides the controls;
 * any other action copies the stream URL.
 */
package app.player;

import android.view.View;

import app.links.HostMatcher;

import app.files.ActionConsumer;

import java.util.Optional;

public final class PlayerLongClickListener implements View.OnLongClickListener {
    public final int action;
    public final PlayerEvent player;

    public PlayerLongClickListener(PlayerEvent playerEvent, int i) {
        this.action = i;
        this.player = playerEvent;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.action) {
            case 0:
                PlayerEvent playerEvent = this.player;
                // If a UI listener exists it gets ActionConsumer 5; then the controls are hidden
                // at once and the hide timer is restarted.
                Optional.ofNullable(playerEvent.controller.uiListener).ifPresent(new ActionConsumer(5));
                playerEvent.hideControls(0L, 0L);
                playerEvent.resetHideTimer();
                break;
            default:
                PlayerUiBase playerUi = this.player;
                HostMatcher.copy(playerUi.context, playerUi.controller.getStreamUrl());
                break;
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
