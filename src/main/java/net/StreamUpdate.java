package net;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Room statement that empties one table of the list databases: the playlists (kind 5) or the
 * stored videos (kind 6).
 */
public final class StreamUpdate extends SharedSQLiteStatement {
    public final int kind;

    public StreamUpdate(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return this.kind == 5 ? "DELETE FROM playlist" : "DELETE FROM video";
    }
}
