package app.core;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ui3.NamedList;

import org.json.JSONArray;

/**
 * Room insertion adapter of the playlist database: writes a playlist row, its id, its name and its
 * video ids as a JSON array, replacing a stored playlist of the same id.
 */
public final class TrackInsertDao extends EntityInsertionAdapter<NamedList> {

    public TrackInsertDao(Object dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `playlist` (`id`,`name`,`videoIds`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, NamedList playlist) {
        if (playlist.name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, playlist.name);
        }
        if (playlist.label == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, playlist.label);
        }
        statement.bindString(3, new JSONArray(playlist.items).toString());
    }
}
