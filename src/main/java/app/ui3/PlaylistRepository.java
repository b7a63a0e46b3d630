package app.ui3;

import data.PlaylistSource;

import java.util.ArrayList;

/**
 * The app's playlist repository, that ServiceLocator keeps: the source that loads the saved
 * playlists, the listener it was given, and the entries still pending.
 */
public final class PlaylistRepository {
    public final PlaylistSource source;
    public final Object listener;
    public final ArrayList pending = new ArrayList();

    public PlaylistRepository(PlaylistSource source, Object listener) {
        this.source = source;
        this.listener = listener;
    }
}
