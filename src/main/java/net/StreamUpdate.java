package net;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Room statement that empties one table of the list databases: the playlists (kind 5), the
 * stored videos (kind 6) or the channels (kind 4, whose table the first commit hides with its strings).
 */
public final class StreamUpdate extends SharedSQLiteStatement {
    public final int kind;

    public StreamUpdate(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        if (this.kind == 4) {
            throw new UnsupportedOperationException("the channel table's name is hidden");
        }
        return this.kind == 5 ? "DELETE FROM playlist" : "DELETE FROM video";
    }
}
