package loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

import code.neon.app.musicplayer.model.Song;

/**
 * Reads songs from the device's media store: the audio files that a selection picks, and the
 * songs that a cursor over them holds.
 */
public final class DatabaseHelper {
    private static final String[] COLUMNS = {
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ARTIST,
    };

    private final Context context;

    public DatabaseHelper(Context context) {
        this.context = context;
    }

    /**
     * The audio files that match the selection, in the given order, or null when the media store
     * answers none. The flag is taken as callers pass it; no caller shows a rule that reads it.
     */
    public Cursor query(String selection, String[] selectionArgs, String sortOrder, boolean flag) {
        return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, COLUMNS, selection,
                selectionArgs, sortOrder);
    }

    /** The songs of the cursor's rows, in its order; the cursor is closed. None for a null cursor. */
    public static ArrayList<Song> getSongs(Cursor cursor) {
        ArrayList<Song> songs = new ArrayList<>();
        if (cursor == null) {
            return songs;
        }
        try {
            while (cursor.moveToNext()) {
                songs.add(new Song(cursor.getLong(0), text(cursor, 1), 0, 0, cursor.getLong(2), text(cursor, 3), 0,
                        cursor.getLong(4), text(cursor, 5), 0, text(cursor, 6), "", "", ""));
            }
        } finally {
            cursor.close();
        }
        return songs;
    }

    private static String text(Cursor cursor, int column) {
        String value = cursor.getString(column);
        return value == null ? "" : value;
    }
}
