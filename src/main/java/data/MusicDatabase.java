package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import code.neon.app.musicplayer.db.PlaylistEntity;
import code.neon.app.musicplayer.db.SongEntity;
import code.neon.app.musicplayer.model.Song;

import com.google.gson.Gson;

/**
 * The music player's own database: the playlists with their songs and the history of played
 * songs. Each song is kept as its JSON.
 */
public class MusicDatabase extends SQLiteOpenHelper {
    static final Gson GSON = new Gson();

    private final PlaylistDao playlistDao = new PlaylistDao(this);

    private final HistoryDao historyDao = new HistoryDao(this);

    public MusicDatabase(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE playlists (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)");
        db.execSQL("CREATE TABLE playlist_songs (id INTEGER PRIMARY KEY AUTOINCREMENT, playlist_id INTEGER NOT NULL, song TEXT NOT NULL)");
        db.execSQL("CREATE TABLE history (song_id INTEGER PRIMARY KEY, time_played INTEGER NOT NULL, song TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public PlaylistDao getPlaylistDao() {
        return playlistDao;
    }

    public HistoryDao getHistoryDao() {
        return historyDao;
    }

    /** Writes the playlists under their ids; one of id 0 gets a new id. */
    public void savePlaylists(List<PlaylistEntity> playlists) {
        SQLiteDatabase db = getWritableDatabase();
        for (PlaylistEntity playlist : playlists) {
            ContentValues values = new ContentValues();
            if (playlist.getPlayListId() != 0) {
                values.put("id", playlist.getPlayListId());
            }
            values.put("name", playlist.getPlaylistName());
            db.insertWithOnConflict("playlists", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /** Adds the songs to the playlists that they name. */
    public void saveSongs(List<SongEntity> songs) {
        SQLiteDatabase db = getWritableDatabase();
        for (SongEntity entity : songs) {
            ContentValues values = new ContentValues();
            values.put("playlist_id", entity.getPlaylistCreatorId());
            values.put("song", GSON.toJson(entity.getSong()));
            db.insert("playlist_songs", null, values);
        }
    }

    static Song songOf(String json) {
        return GSON.fromJson(json, Song.class);
    }
}
