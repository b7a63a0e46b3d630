/*
 * Stores mission records in SQLite. toValues turns an ActiveMission into a row, insert writes that
 * row, and delete removes a CompletedMission's row. Every table name, column name and SQL
 * statement comes from StringDecoder.decode on a numeric key at the point of use. SQLiteOpenHelper
 * opens the database lazily and calls onCreate for a new file or onUpgrade for an older version.
 * onUpgrade steps a version 2 database through both migrations in turn.
 */
package app.async;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.rennolix.mp4mp3.app.x.Service1;

import java.io.File;

import strings.StringDecoder;

/**
 * Database for handling {@link CompletedMission}'s, upgrades
 * of the database will be handled internally to ensure compatibility between versions.
 */
public final class MediaDatabaseHelper extends SQLiteOpenHelper {

    public Service1 service;

    static {
        // Runs once when the class is first loaded, passing ten keys to StringDecoder.resolve
        // before any method of this class can run.
        StringDecoder.resolve(-1948254477945972L);
        StringDecoder.resolve(-1948318902455412L);
        StringDecoder.resolve(-1948396211866740L);
        StringDecoder.resolve(-1948473521278068L);
        StringDecoder.resolve(-1948490701147252L);
        StringDecoder.resolve(-1948503586049140L);
        StringDecoder.resolve(-1948576600493172L);
        StringDecoder.resolve(-1948619550166132L);
        StringDecoder.resolve(-1948641025002612L);
        StringDecoder.resolve(-1948662499839092L);
    }

    /**
     * No database is opened here; the first getWritableDatabase call opens it and triggers
     * onCreate or onUpgrade as needed.
     */
    public MediaDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public static ContentValues toValues(final ActiveMission mission) {
        final ContentValues contentValues = new ContentValues();
        final String[] table = StringDecoder.table;

        // Stores the mission's id, source, storage URI as text, length, timestamp, and kind
        // converted with String.valueOf.
        contentValues.put(StringDecoder.decode(-1946218663447668L, table), mission.id);
        contentValues.put(StringDecoder.decode(-1946231548349556L, table), mission.source);
        contentValues.put(StringDecoder.decode(-1946248728218740L, table), mission.storage.getUri().toString());
        contentValues.put(StringDecoder.decode(-1946270203055220L, table), mission.length);
        contentValues.put(StringDecoder.decode(-1946343217499252L, table), mission.timestamp);
        contentValues.put(StringDecoder.decode(-1946386167172212L, table), String.valueOf(mission.kind));

        return contentValues;
    }

    /**
     * SQLiteDatabase.insert reports a failed insert by returning -1 rather than throwing, so only
     * exceptions from opening the database or building the values reach the catch.
     */
    public final void insert(final ActiveMission mission) {
        final String[] table = StringDecoder.table;
        try {
            final SQLiteDatabase database = getWritableDatabase();
            final ContentValues contentValues = toValues(mission);

            database.insert(StringDecoder.decode(-1946927333051508L, table), null, contentValues);

        } catch (final Exception e) {
            // results are unused
            getWritableDatabase();
            toValues(mission);
            String.valueOf(mission.timestamp);

            // Any such failure reaches the caller as UnsupportedOperationException.
            throw new UnsupportedOperationException(StringDecoder.decode(-1948185758469236L, table));
        }
    }

    /**
     *
     * @param mission the mission to be removed from the database
     * @throws NullPointerException                    if the mission parameter is null
     * @throws UnsupportedOperationException           if the mission is not a {@link CompletedMission}
     */
    public final void delete(final Mission mission) {
        final String[] table = StringDecoder.table;
        if (mission == null) {
            throw new NullPointerException(StringDecoder.decode(-1947004642462836L, table));
        }

        // The timestamp as text is the first selection argument in both delete branches below.
        final String key = String.valueOf(mission.timestamp);
        final SQLiteDatabase database = getWritableDatabase();

        // This check runs after the database has been opened, so a non-completed mission still
        // opens it before the exception is thrown.
        if (!(mission instanceof CompletedMission)) {
            throw new UnsupportedOperationException(StringDecoder.decode(-1947404074421364L, table));
        }

        // Storage that is not a plain file is matched on timestamp and URI (two selection
        // arguments); a plain file is matched on timestamp alone.
        if (!mission.storage.isPlainFile()) {
            database.delete(StringDecoder.decode(-1947210800893044L, table),
                    StringDecoder.decode(-1947288110304372L, table),
                    new String[]{key, mission.storage.getUri().toString()});
        } else {
            database.delete(StringDecoder.decode(-1947073361939572L, table),
                    StringDecoder.decode(-1947150671350900L, table),
                    new String[]{key});
        }
    }

    @Override
    public final void onCreate(final SQLiteDatabase database) {
        // Called by SQLiteOpenHelper only when the database file does not exist yet.
        database.execSQL(StringDecoder.decode(-1943487064247412L, StringDecoder.table));
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Steps are chained by incrementing oldVersion, so a version 2 database runs the first
        // statement, becomes 3, then runs the migration. Other old versions match no branch and
        // are left unchanged.
        final String[] table = StringDecoder.table;
        if (oldVersion == 2) {
            database.execSQL(StringDecoder.decode(-1944341762739316L, table));

            oldVersion++;
        }

        if (oldVersion == 3) {
            // Two more keys are resolved before the migration's strings are decoded.
            StringDecoder.resolve(-1944565101038708L);
            StringDecoder.resolve(-1944603755744372L);

            database.execSQL(StringDecoder.decode(-1944625230580852L, table));
            // Every row of the queried table, in the decoded sort order, is copied below into the
            // table named at the insert.
            final Cursor query = database.query(StringDecoder.decode(-1945479929072756L, table), null, null,
                    null, null, null, StringDecoder.decode(-1945557238484084L, table));

            // An empty result skips the transaction, but the closing statement still runs.
            if (query.getCount() > 0) {
                database.beginTransaction();

                while (query.moveToNext()) {
                    final ContentValues values = new ContentValues();

                    values.put(StringDecoder.decode(-1945600188157044L, table),
                            query.getString(query.getColumnIndex(StringDecoder.decode(-1945613073058932L, table))));
                    values.put(StringDecoder.decode(-1945625957960820L, table),
                            query.getString(query.getColumnIndex(StringDecoder.decode(-1945643137830004L, table))));
                    values.put(StringDecoder.decode(-1945660317699188L, table),
                            query.getString(query.getColumnIndex(StringDecoder.decode(-1945733332143220L, table))));
                    values.put(StringDecoder.decode(-1945806346587252L, table),
                            query.getLong(query.getColumnIndex(StringDecoder.decode(-1945849296260212L, table))));
                    values.put(StringDecoder.decode(-1945892245933172L, table),
                            query.getString(query.getColumnIndex(StringDecoder.decode(-1945913720769652L, table))));
                    values.put(StringDecoder.decode(-1945935195606132L, table),
                            Uri.fromFile(new File(query.getString(query.getColumnIndex(
                                    StringDecoder.decode(-1945956670442612L, table)))
                            , query.getString(query.getColumnIndex(
                                    StringDecoder.decode(-1945995325148276L, table))))).toString());

                    database.insert(StringDecoder.decode(-1946016799984756L, table), null, values);
                }

                // Without setTransactionSuccessful, endTransaction would roll back every copied
                // row.
                database.setTransactionSuccessful();
                database.endTransaction();
            }

            query.close();
            // Runs only after the cursor is closed and the copy is committed.
            database.execSQL(StringDecoder.decode(-1946094109396084L, table));
        }
    }
}
