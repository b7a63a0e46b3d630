package data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import code.neon.app.musicplayer.db.PlaylistEntity;
import code.neon.app.musicplayer.db.PlaylistWithSongs;
import code.neon.app.musicplayer.db.SongEntity;

/**
 * Reads and writes the playlists of the music database.
 */
public final class PlaylistDao {
    private final MusicDatabase database;

    PlaylistDao(MusicDatabase database) {
        this.database = database;
    }

    /** Adds the playlist and returns its new id. */
    public long createPlaylist(PlaylistEntity playlist) {
        ContentValues values = new ContentValues();
        values.put("name", playlist.getPlaylistName());
        return database.getWritableDatabase().insert("playlists", null, values);
    }

    /** The playlists of the given name. */
    public List<PlaylistEntity> playlist(String name) {
        return playlists("name = ?", new String[]{name});
    }

    public void renamePlaylist(long playlistId, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        database.getWritableDatabase().update("playlists", values, "id = ?", new String[]{String.valueOf(playlistId)});
    }

    /** Removes the playlists with their songs. */
    public void deletePlaylists(List<PlaylistEntity> playlists) {
        SQLiteDatabase db = database.getWritableDatabase();
        for (PlaylistEntity playlist : playlists) {
            String[] id = {String.valueOf(playlist.getPlayListId())};
            db.delete("playlist_songs", "playlist_id = ?", id);
            db.delete("playlists", "id = ?", id);
        }
    }

    /** Every playlist with its songs, in the order that they were added. */
    public List<PlaylistWithSongs> playlistsWithSongs() {
        List<PlaylistWithSongs> result = new ArrayList<>();
        for (PlaylistEntity playlist : playlists(null, null)) {
            List<SongEntity> songs = new ArrayList<>();
            try (Cursor cursor = database.getReadableDatabase().query("playlist_songs", new String[]{"id", "song"},
                    "playlist_id = ?", new String[]{String.valueOf(playlist.getPlayListId())}, null, null, "id")) {
                while (cursor.moveToNext()) {
                    songs.add(new SongEntity(cursor.getLong(0), playlist.getPlayListId(), MusicDatabase.songOf(cursor.getString(1))));
                }
            }
            result.add(new PlaylistWithSongs(playlist, songs));
        }
        return result;
    }

    private List<PlaylistEntity> playlists(String selection, String[] args) {
        List<PlaylistEntity> result = new ArrayList<>();
        try (Cursor cursor = database.getReadableDatabase().query("playlists", new String[]{"id", "name"},
                selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                result.add(new PlaylistEntity(cursor.getLong(0), cursor.getString(1)));
            }
        }
        return result;
    }
}
