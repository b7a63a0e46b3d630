package data;

import java.util.List;

import code.neon.app.musicplayer.db.PlaylistWithSongs;

/**
 * Loads the saved playlists with their songs.
 */
public final class PlaylistSource {
    private final MusicDatabase database;

    public PlaylistSource(MusicDatabase database) {
        this.database = database;
    }

    public List<PlaylistWithSongs> loadAll() {
        return database.getPlaylistDao().playlistsWithSongs();
    }
}
