package core;

import java.util.List;

import app.ui3.PanelState;

/**
 * A request to start the floating player: the items to play and the panel state it opens in.
 * PlayerService.startPlayback packs both into the start intent.
 */
public final class PlayerRequest {
    public final List items;
    public final PanelState state;

    public PlayerRequest(List items, PanelState state) {
        this.items = items;
        this.state = state;
    }
}
