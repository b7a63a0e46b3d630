package app.ui3;

import data.PlaylistSource;

import java.util.ArrayList;

/**
 * The app's playlist repository, that ServiceLocator keeps, with the entries still pending.
 */
public final class PlaylistRepository {
    public final ArrayList pending = new ArrayList();

    public PlaylistRepository(PlaylistSource source, Object listener) {
    }
}
