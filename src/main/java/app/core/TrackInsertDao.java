package app.core;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ui3.MediaItem2;
import app.ui3.NamedList;

import org.json.JSONArray;

/**
 * Room insertion adapter of the list databases, replacing a stored row of the same id. Kind 5 (the
 * playlist database) writes a playlist's id, name and video ids as a JSON array; kind 6 (the video
 * database) writes a MediaItem2 into the video table, its fields in the order the video rows are
 * read back. Kind 4 is the channel database's, whose table the first commit hides with its strings.
 */
public final class TrackInsertDao extends EntityInsertionAdapter<Object> {
    public final int kind;

    public TrackInsertDao(Object dao, RoomDatabase database) {
        this(database, 5, false);
    }

    public TrackInsertDao(RoomDatabase database, int kind, boolean flag) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        if (kind == 5) {
            return "INSERT OR REPLACE INTO `playlist` (`id`,`name`,`videoIds`) VALUES (?,?,?)";
        }
        if (kind == 6) {
            return "INSERT OR REPLACE INTO `video` (`id`,`title`,`thumbnail`,`duration`,`date`,`views`,`description`,`live`,`uplname`,`uplurl`,`uplthumb`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        }
        throw new UnsupportedOperationException("the channel table's insert statement is hidden");
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object row) {
        if (kind == 6) {
            MediaItem2 video = (MediaItem2) row;
            Object[] values = {video.title, video.subtitle, video.defaultLabel, video.artist, video.album,
                    video.duration, video.path, (long) video.explicitFlag, video.quality, video.url, video.mixTitle};
            for (int i = 0; i < values.length; i++) {
                if (values[i] == null) {
                    statement.bindNull(i + 1);
                } else if (values[i] instanceof Long) {
                    statement.bindLong(i + 1, (Long) values[i]);
                } else {
                    statement.bindString(i + 1, (String) values[i]);
                }
            }
            return;
        }
        NamedList playlist = (NamedList) row;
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
