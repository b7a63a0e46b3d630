package app.core;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ui3.NamedList;

import net.StreamUpdate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The playlist database's rows: a playlist is written with its video ids, saved again under the
 * same id it replaces the stored row, and the table's clearing statement empties it.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackInsertDaoTest {

    /** A database with the playlist table of the app's playlist database. */
    public abstract static class PlaylistDb extends RoomDatabase {
    }

    @Test
    public void aPlaylistIsStoredReplacedAndCleared() {
        PlaylistDb db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PlaylistDb.class)
                .allowMainThreadQueries().build();
        TrackInsertDao dao = new TrackInsertDao(null, db);

        dao.insert(new NamedList("p1", "Mine", new ArrayList<>(Arrays.asList("v1", "v2"))));
        dao.insert(new NamedList("p1", "Renamed", new ArrayList<>(Arrays.asList("v2"))));

        try (Cursor cursor = db.query("SELECT id, name, videoIds FROM playlist", null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("p1", cursor.getString(0));
            assertEquals("Renamed", cursor.getString(1));
            assertEquals("[\"v2\"]", cursor.getString(2));
        }

        StreamUpdate clear = new StreamUpdate(db, 5);
        SupportSQLiteStatement statement = clear.acquire();
        statement.executeUpdateDelete();
        clear.release(statement);
        try (Cursor cursor = db.query("SELECT id FROM playlist", null)) {
            assertEquals(0, cursor.getCount());
        }
    }
}
