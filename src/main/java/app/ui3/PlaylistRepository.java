package app.ui3;

import core.PlayerState;
import data.PlaylistSource;

import java.util.ArrayList;

/**
 * The app's playlist repository, that ServiceLocator keeps, with the entries still pending.
 */
public final class PlaylistRepository {
    public final ArrayList pending = new ArrayList();
    public final PlayerState state;

    public PlaylistRepository(PlaylistSource source, Object listener) {
        this.state = (PlayerState) listener;
    }
}
