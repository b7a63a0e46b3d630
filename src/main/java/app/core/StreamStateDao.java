package app.core;

import androidx.room.RoomDatabase;

/**
 * AppDatabase's DAO of the stream_state table (a stream's saved playback position), over its
 * database.
 */
public final class StreamStateDao {
    public final RoomDatabase database;

    public StreamStateDao(RoomDatabase database) {
        this.database = database;
    }
}
