package data;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import code.neon.app.musicplayer.db.HistoryEntity;
import code.neon.app.musicplayer.model.Song;

/**
 * Reads and writes the history of played songs, one row a song.
 */
public final class HistoryDao {
    private final MusicDatabase database;

    HistoryDao(MusicDatabase database) {
        this.database = database;
    }

    /** Notes the song as played at [timePlayed]; a song played before moves to that time. */
    public void insertSongInHistory(Song song, long timePlayed) {
        ContentValues values = new ContentValues();
        values.put("song_id", song.getId());
        values.put("time_played", timePlayed);
        values.put("song", MusicDatabase.GSON.toJson(song));
        database.getWritableDatabase().insertWithOnConflict("history", null, values,
                android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Writes the song's fields into its history row, keeping when it was played; a song not there yet is added as played now. */
    public void saveSong(Song song) {
        ContentValues values = new ContentValues();
        values.put("song", MusicDatabase.GSON.toJson(song));
        if (database.getWritableDatabase().update("history", values, "song_id = ?", new String[]{String.valueOf(song.getId())}) == 0) {
            insertSongInHistory(song, System.currentTimeMillis());
        }
    }

    /** The played songs, the latest first. */
    public List<HistoryEntity> historySongs() {
        List<HistoryEntity> result = new ArrayList<>();
        try (Cursor cursor = database.getReadableDatabase().query("history", new String[]{"song", "time_played"},
                null, null, null, null, "time_played DESC")) {
            while (cursor.moveToNext()) {
                result.add(new HistoryEntity(MusicDatabase.songOf(cursor.getString(0)), cursor.getLong(1)));
            }
        }
        return result;
    }

    public void clearHistory() {
        database.getWritableDatabase().delete("history", null, null);
    }
}
