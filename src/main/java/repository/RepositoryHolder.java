package repository;

import android.content.Context;

import java.util.List;

import code.neon.app.musicplayer.db.PlaylistWithSongs;
import code.neon.app.musicplayer.model.Song;
import data.MusicDatabase;
import data.PlaylistSource;

/**
 * The music player's repository: its database, the playlists and the history of played songs.
 */
public final class RepositoryHolder {
    private final MusicDatabase database;

    private final PlaylistSource playlistSource;

    public RepositoryHolder(Context context) {
        this.database = new MusicDatabase(context, "music.db");
        this.playlistSource = new PlaylistSource(database);
    }

    public MusicDatabase getDatabase() {
        return database;
    }

    public MusicDatabase getMusicDatabase() {
        return database;
    }

    public PlaylistSource getPlaylistSource() {
        return playlistSource;
    }

    public List<PlaylistWithSongs> getPlaylists() {
        return playlistSource.loadAll();
    }

    /** Saves the song's fields in the history. */
    public void saveSong(Song song) {
        database.getHistoryDao().saveSong(song);
    }
}
