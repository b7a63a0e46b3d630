package app.core;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.ui3.NamedList;
import strings.StringDecoder;

/**
 * Room statement whose SQL is picked by queryIndex; the index is fixed for the lifetime of the
 * instance. Index 5 is the playlist database's delete adapter (handle), keyed by the playlist's id.
 */
public final class StreamQuery extends EntityDeletionOrUpdateAdapter<Object> {
    public final int queryIndex;

    public StreamQuery(RoomDatabase database, int i) {
        super(database);
        this.queryIndex = i;
    }

    @Override
    public final String createQuery() {
        // Indices 0 to 5 map to distinct statements; any other value falls through to the default
        // query.
        switch (this.queryIndex) {
            case 0:
                return "DELETE FROM streams";
            case 1:
                // Bind order is uploader_url, url, service_id.
                return "UPDATE streams SET uploader_url = ? WHERE url = ? AND service_id = ?";
            case 2:
                return "DELETE FROM stream_state";
            case 3:
                return "DELETE FROM stream_state WHERE stream_id = ?";
            case 4:
                return StringDecoder.decode(-1692832772852852L, StringDecoder.table);
            case 5:
                return StringDecoder.decode(-1833445707156596L, StringDecoder.table);
            default:
                return StringDecoder.decode(-1913916214414452L, StringDecoder.table);
        }
    }

    /** The playlist row's key for handle: the playlist's id (its name). */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object row) {
        NamedList playlist = (NamedList) row;
        if (playlist.name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, playlist.name);
        }
    }
}
