package repository;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.search.ui.SearchFilter;
import code.neon.app.musicplayer.db.HistoryEntity;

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

    private final Context context;

    public RepositoryHolder(Context context) {
        this.context = context;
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

    public Context getContext() {
        return context;
    }

    /** The music search of the library (SearchQueryAction's filters other than the online one): this repository. */
    public RepositoryHolder getSearchRepository() {
        return this;
    }

    /**
     * The played songs whose title, artist or album (as the filter asks; any of them for the other filters) holds
     * the query, ignoring case.
     */
    public List<Song> search(Context context, String query, SearchFilter filter) {
        List<Song> found = new ArrayList<>();
        String text = query.toLowerCase();
        for (HistoryEntity entry : database.getHistoryDao().historySongs()) {
            Song song = entry.getSong();
            String field = filter == SearchFilter.SONGS ? song.getTitle() : filter == SearchFilter.ARTISTS ? song.getArtistName()
                    : filter == SearchFilter.ALBUMS ? song.getAlbumName() : filter == SearchFilter.ALBUM_ARTISTS ? song.getAlbumArtist()
                    : song.getTitle() + "\n" + song.getArtistName() + "\n" + song.getAlbumName();
            if (field.toLowerCase().contains(text)) {
                found.add(song);
            }
        }
        return found;
    }

    /** Saves the song's fields in the history. */
    public void saveSong(Song song) {
        database.getHistoryDao().saveSong(song);
    }
}
