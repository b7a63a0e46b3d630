/*
 * Supplies the Room open-helper callbacks for four small schemas from one class, switching on
 * databaseId in every override. createAllTables writes each schema's DDL plus Room's master-table
 * identity row. onValidateSchema rebuilds the expected TableInfo for each table and compares it
 * with what TableInfo.read finds on disk. onOpen hands the opened SupportSQLiteDatabase to the
 * matching database implementation and starts its invalidation tracker. The database field must be
 * the implementation type that databaseId selects, since every branch casts it unchecked. The DDL
 * strings and the expected TableInfo objects describe the same tables and must be edited together.
 */
package app.core;

import com.rennolix.mp4mp3.app.ChannelData_Impl;
import com.rennolix.mp4mp3.app.PlaylistDatabase_Impl;
import com.rennolix.mp4mp3.app.VideoDatabase_Impl;
import com.rennolix.player.AppDatabase_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import errors.CastErrors;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

// Room open-helper delegate shared by the app's databases; databaseId picks the schema:
// 0 = streams (AppDatabase), 1 = ChannelData, 2 = playlist, any other value = video.
public final class DatabaseSchemaCallback extends RoomOpenHelper.Delegate {
    /**
     * Read by every override; unlike the other switches, validateMigration groups 3 with 1 and 2,
     * so a video database with id 3 skips the base check there while other video ids run it.
     */
    public final int databaseId;
    /**
     * Cast to AppDatabase_Impl, ChannelData_Impl, PlaylistDatabase_Impl or VideoDatabase_Impl
     * according to databaseId; a mismatched pair fails with ClassCastException on the first drop,
     * create or open callback that casts it.
     */
    public final RoomDatabase database;

    /**
     * Passes 1 to the base delegate as the schema version, so all four schemas are declared at
     * version 1.
     */
    public DatabaseSchemaCallback(RoomDatabase database, int databaseId) {
        super(1);
        this.databaseId = databaseId;
        this.database = database;
    }

    private final void migrateFirst(SupportSQLiteDatabase db) {
    }

    private final void migrateSecond(SupportSQLiteDatabase db) {
    }

    private final void migrateThird(SupportSQLiteDatabase db) {
    }

    private final void migrateFourth(SupportSQLiteDatabase db) {
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Each branch ends with return, so exactly one schema is created per call.
        switch (databaseId) {
            case 0: {
                SupportSQLiteDatabase sqlite = (SupportSQLiteDatabase) db;
                // Column types, nullability and primary key here must agree with the case 0
                // TableInfo in onValidateSchema, for example uid INTEGER NOT NULL at key position
                // 1 and uploader_url nullable.
                sqlite.execSQL("CREATE TABLE IF NOT EXISTS `streams` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `service_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `stream_type` TEXT NOT NULL, `duration` INTEGER NOT NULL, `uploader` TEXT NOT NULL, `uploader_url` TEXT, `thumbnail_url` TEXT, `view_count` INTEGER, `textual_upload_date` TEXT, `upload_date` INTEGER, `is_upload_date_approximation` INTEGER)");
                // The unique index on (service_id, url) makes a second row with the same pair fail
                // to insert; validation expects this exact index name, uniqueness and ASC order.
                sqlite.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_streams_service_id_url` ON `streams` (`service_id`, `url`)");
                // stream_state has at most one row per stream, keyed by stream_id; the CASCADE
                // actions carry updates and deletes of streams.uid into it, and they only take
                // effect with foreign keys enabled, as onOpen does.
                sqlite.execSQL("CREATE TABLE IF NOT EXISTS `stream_state` (`stream_id` INTEGER NOT NULL, `progress_time` INTEGER NOT NULL, PRIMARY KEY(`stream_id`), FOREIGN KEY(`stream_id`) REFERENCES `streams`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sqlite.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row and overwrites it if the tables are
                // created again; each branch writes its own schema's hash.
                sqlite.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ce92bba33b9aaf0787c2a92c66812db')");
                return;
            }
            case 1: {
                // The key table is read once and reused for all three decode calls in this branch.
                String[] keyTable = StringDecoder.keys;
                String firstStatement = StringDecoder.decode(-1693296629320820L, keyTable);
                SupportSQLiteDatabase sqlite = (SupportSQLiteDatabase) db;
                sqlite.execSQL(firstStatement);
                sqlite.execSQL(StringDecoder.decode(-1694052543564916L, keyTable));
                sqlite.execSQL(StringDecoder.decode(-1694434795654260L, keyTable));
                return;
            }
            case 2: {
                SupportSQLiteDatabase sqlite = (SupportSQLiteDatabase) db;
                // id is a TEXT primary key and videoIds is a single NOT NULL TEXT column per
                // playlist, so this schema has no foreign keys or indices.
                sqlite.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `videoIds` TEXT NOT NULL, PRIMARY KEY(`id`))");
                sqlite.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Same master-table row as the other branches, carrying this schema's own hash.
                sqlite.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c49e56097a3f6351cdb16dabb469e73')");
                return;
            }
            default: {
                SupportSQLiteDatabase sqlite = (SupportSQLiteDatabase) db;
                // The DDL has duration and date nullable, and the validation below expects them
                // nullable too.
                sqlite.execSQL("CREATE TABLE IF NOT EXISTS `video` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `duration` TEXT, `date` TEXT, `views` INTEGER NOT NULL, `description` TEXT, `live` INTEGER NOT NULL,`uplname` TEXT, `uplurl` TEXT, `uplthumb` TEXT, PRIMARY KEY(`id`))");
                sqlite.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlite.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e334acd765c0d5ecc8f40af80e2dc9fd')");
                return;
            }
        }
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Each branch drops only its own tables; room_master_table is left in place.
        switch (databaseId) {
            case 0: {
                SupportSQLiteDatabase sqlite = (SupportSQLiteDatabase) db;
                // Both drops use IF EXISTS, so a partly created schema can still be cleared
                // without an error.
                sqlite.execSQL("DROP TABLE IF EXISTS `streams`");
                sqlite.execSQL("DROP TABLE IF EXISTS `stream_state`");
                List<?> callbacks = AppDatabase_Impl.getCallbacks((AppDatabase_Impl) this.database);
                if (callbacks != null) {
                    Iterator<?> it = callbacks.iterator();
                    if (it.hasNext()) {
                        throw CastErrors.nextCastError(it);
                    }
                }
                return;
            }
            case 1: {
                String dropStatement = StringDecoder.decode(-1694894357154932L, StringDecoder.keys);
                ((SupportSQLiteDatabase) db).execSQL(dropStatement);
                ChannelData_Impl data = (ChannelData_Impl) this.database;
                if (ChannelData_Impl.getCallbacks(data) != null && ChannelData_Impl.getCallbacks(data).size() > 0) {
                    ChannelData_Impl.getCallbacks(data).get(0).getClass();
                    throw new ClassCastException();
                }
                return;
            }
            case 2: {
                ((SupportSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `playlist`");
                PlaylistDatabase_Impl playlists = (PlaylistDatabase_Impl) this.database;
                if (PlaylistDatabase_Impl.getCallbacks(playlists) != null && PlaylistDatabase_Impl.getCallbacks(playlists).size() > 0) {
                    PlaylistDatabase_Impl.getCallbacks(playlists).get(0).getClass();
                    throw new ClassCastException();
                }
                return;
            }
            default: {
                ((SupportSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `video`");
                VideoDatabase_Impl videos = (VideoDatabase_Impl) this.database;
                if (VideoDatabase_Impl.getCallbacks(videos) != null && VideoDatabase_Impl.getCallbacks(videos).size() > 0) {
                    VideoDatabase_Impl.getCallbacks(videos).get(0).getClass();
                    throw new ClassCastException();
                }
                return;
            }
        }
    }

    /**
     * Room calls this after createAllTables on a new database; no branch runs SQL here, each only
     * inspects the callback list of the matching implementation.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        switch (databaseId) {
            case 0: {
                List<?> callbacks = AppDatabase_Impl.getCallbacks((AppDatabase_Impl) this.database);
                if (callbacks != null) {
                    Iterator<?> it = callbacks.iterator();
                    if (it.hasNext()) {
                        throw CastErrors.nextCastError(it);
                    }
                }
                return;
            }
            case 1: {
                ChannelData_Impl data = (ChannelData_Impl) this.database;
                if (ChannelData_Impl.getCallbacks(data) != null && ChannelData_Impl.getCallbacks(data).size() > 0) {
                    ChannelData_Impl.getCallbacks(data).get(0).getClass();
                    throw new ClassCastException();
                }
                return;
            }
            case 2: {
                PlaylistDatabase_Impl playlists = (PlaylistDatabase_Impl) this.database;
                if (PlaylistDatabase_Impl.getCallbacks(playlists) != null && PlaylistDatabase_Impl.getCallbacks(playlists).size() > 0) {
                    PlaylistDatabase_Impl.getCallbacks(playlists).get(0).getClass();
                    throw new ClassCastException();
                }
                return;
            }
            default: {
                VideoDatabase_Impl videos = (VideoDatabase_Impl) this.database;
                if (VideoDatabase_Impl.getCallbacks(videos) != null && VideoDatabase_Impl.getCallbacks(videos).size() > 0) {
                    VideoDatabase_Impl.getCallbacks(videos).get(0).getClass();
                    throw new ClassCastException();
                }
                return;
            }
        }
    }

    /**
     * Every branch passes the opened db to the implementation through setDatabase first, then
     * calls internalInitInvalidationTracker, then inspects the callback list.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        switch (databaseId) {
            case 0: {
                AppDatabase_Impl appDatabase = (AppDatabase_Impl) this.database;
                SupportSQLiteDatabase sqlite = (SupportSQLiteDatabase) db;
                AppDatabase_Impl.setDatabase(appDatabase, sqlite);
                sqlite.execSQL("PRAGMA foreign_keys = ON");
                appDatabase.internalInitInvalidationTracker(db);
                List<?> callbacks = AppDatabase_Impl.getCallbacks(appDatabase);
                if (callbacks != null) {
                    Iterator<?> it = callbacks.iterator();
                    if (it.hasNext()) {
                        throw CastErrors.nextCastError(it);
                    }
                }
                return;
            }
            case 1: {
                ChannelData_Impl data = (ChannelData_Impl) this.database;
                ChannelData_Impl.setDatabase(data, (SupportSQLiteDatabase) db);
                data.internalInitInvalidationTracker(db);
                if (ChannelData_Impl.getCallbacks(data) != null && ChannelData_Impl.getCallbacks(data).size() > 0) {
                    ChannelData_Impl.getCallbacks(data).get(0).getClass();
                    throw new ClassCastException();
                }
                return;
            }
            case 2: {
                PlaylistDatabase_Impl playlists = (PlaylistDatabase_Impl) this.database;
                PlaylistDatabase_Impl.setDatabase(playlists, (SupportSQLiteDatabase) db);
                playlists.internalInitInvalidationTracker(db);
                if (PlaylistDatabase_Impl.getCallbacks(playlists) != null && PlaylistDatabase_Impl.getCallbacks(playlists).size() > 0) {
                    PlaylistDatabase_Impl.getCallbacks(playlists).get(0).getClass();
                    throw new ClassCastException();
                }
                return;
            }
            default: {
                VideoDatabase_Impl v = (VideoDatabase_Impl) this.database;
                VideoDatabase_Impl.setDatabase(v, (SupportSQLiteDatabase) db);
                v.internalInitInvalidationTracker(db);
                if (VideoDatabase_Impl.getCallbacks(v) != null && VideoDatabase_Impl.getCallbacks(v).size() > 0) {
                    VideoDatabase_Impl.getCallbacks(v).get(0).getClass();
                    throw new ClassCastException();
                }
                return;
            }
        }
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
        // Case 0 skips the base onPostMigrate; every other id runs it.
        switch (databaseId) {
            case 0:
                break;
            default:
                super.onPostMigrate(db);
                break;
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // All four branches make the same call, so the result does not depend on databaseId;
        // dropFtsSyncTriggers removes Room's FTS content-sync triggers before a migration runs.
        switch (databaseId) {
            case 0:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            case 1:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            case 2:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            default:
                DBUtil.dropFtsSyncTriggers(db);
                return;
        }
    }

    @Override
    public final ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each branch builds the expected tables, reads the live ones with TableInfo.read and
        // returns either a failing ValidationResult whose message holds both, or a passing one
        // with a null message.
        switch (databaseId) {
            case 0: {
                // Capacity 13 matches the thirteen columns below; TableInfo.Column takes name,
                // type, notNull, primary-key position (0 for none), default value and a
                // created-from flag, here 1 in every column.
                HashMap<String, TableInfo.Column> catalog = new HashMap<String, TableInfo.Column>(13);
                catalog.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                catalog.put("service_id", new TableInfo.Column("service_id", "INTEGER", true, 0, null, 1));
                catalog.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                catalog.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                catalog.put("stream_type", new TableInfo.Column("stream_type", "TEXT", true, 0, null, 1));
                // duration is INTEGER NOT NULL on both sides; changing the DDL or this entry alone
                // makes validation fail with the Expected/Found message.
                catalog.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                catalog.put("uploader", new TableInfo.Column("uploader", "TEXT", true, 0, null, 1));
                catalog.put("uploader_url", new TableInfo.Column("uploader_url", "TEXT", false, 0, null, 1));
                catalog.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, 1));
                catalog.put("view_count", new TableInfo.Column("view_count", "INTEGER", false, 0, null, 1));
                catalog.put("textual_upload_date", new TableInfo.Column("textual_upload_date", "TEXT", false, 0, null, 1));
                catalog.put("upload_date", new TableInfo.Column("upload_date", "INTEGER", false, 0, null, 1));
                catalog.put("is_upload_date_approximation", new TableInfo.Column("is_upload_date_approximation", "INTEGER", false, 0, null, 1));
                // streams declares no foreign keys of its own, so its expected set is empty; the
                // reference lives on stream_state.
                HashSet<TableInfo.ForeignKey> streamFks = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> streamIdx = new HashSet<TableInfo.Index>(1);
                // Name, uniqueness, column list and orders must all match the CREATE UNIQUE INDEX
                // statement in createAllTables.
                streamIdx.add(new TableInfo.Index("index_streams_service_id_url", true, Arrays.asList("service_id", "url"), Arrays.asList("ASC", "ASC")));
                TableInfo expectedStreams = new TableInfo("streams", catalog, streamFks, streamIdx);
                // TableInfo.read inspects the open database; a missing table reads back with no
                // columns, so the comparison fails instead of throwing.
                TableInfo found = TableInfo.read(db, "streams");
                ValidationResult result;
                // stream_state is checked only when streams matches, so a failure message names
                // only the first mismatching table.
                if (!expectedStreams.equals(found)) {
                    result = new ValidationResult(false, "streams(com.rennolix.player.StreamEntity).\n Expected:\n" + expectedStreams + "\n Found:\n" + found);
                } else {
                    HashMap<String, TableInfo.Column> stateCols = new HashMap<String, TableInfo.Column>(2);
                    stateCols.put("stream_id", new TableInfo.Column("stream_id", "INTEGER", true, 1, null, 1));
                    stateCols.put("progress_time", new TableInfo.Column("progress_time", "INTEGER", true, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> stateFks = new HashSet<TableInfo.ForeignKey>(1);
                    ArrayList<String> childCols = new ArrayList<String>(1);
                    childCols.add("stream_id");
                    ArrayList<String> parentCols = new ArrayList<String>(1);
                    parentCols.add("uid");
                    // Arguments are referenced table, ON DELETE, ON UPDATE, child columns and
                    // parent columns, mirroring the FOREIGN KEY clause of stream_state: stream_id
                    // refers to streams.uid with CASCADE both ways.
                    stateFks.add(new TableInfo.ForeignKey("streams", "CASCADE", "CASCADE", childCols, parentCols));
                    TableInfo expectedState = new TableInfo("stream_state", stateCols, stateFks, new HashSet<TableInfo.Index>(0));
                    TableInfo foundState = TableInfo.read(db, "stream_state");
                    // Both tables matching is the only path to a passing result in this branch.
                    result = !expectedState.equals(foundState) ? new ValidationResult(false, "stream_state(com.rennolix.player.StreamStateEntity).\n Expected:\n" + expectedState + "\n Found:\n" + foundState) : new ValidationResult(true, null);
                }
                return result;
            }
            case 1: {
                // Five columns whose map keys, names and types each come from separate
                // StringDecoder constants; the first is primary key position 1, the fourth is the
                // only nullable one, and the table expects no foreign keys or indices.
                HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(5);
                String[] kt = StringDecoder.keys;
                columns.put(StringDecoder.decode(-1695027501141108L, kt),
                        new TableInfo.Column(StringDecoder.decode(-1695040386042996L, kt), StringDecoder.decode(-1695053270944884L, kt), true, 1, null, 1));
                columns.put(StringDecoder.decode(-1695074745781364L, kt),
                        new TableInfo.Column(StringDecoder.decode(-1695100515585140L, kt), StringDecoder.decode(-1695126285388916L, kt), true, 0, null, 1));
                columns.put(StringDecoder.decode(-1695147760225396L, kt),
                        new TableInfo.Column(StringDecoder.decode(-1695190709898356L, kt), StringDecoder.decode(-1695233659571316L, kt), true, 0, null, 1));
                columns.put(StringDecoder.decode(-1695255134407796L, kt),
                        new TableInfo.Column(StringDecoder.decode(-1695323853884532L, kt), StringDecoder.decode(-1695392573361268L, kt), false, 0, null, 1));
                columns.put(StringDecoder.decode(-1695426933099636L, kt),
                        new TableInfo.Column(StringDecoder.decode(-1695474177739892L, kt), StringDecoder.decode(-1695521422380148L, kt), true, 0, null, 1));
                TableInfo expectedTable = new TableInfo(StringDecoder.decode(-1695555782118516L, kt), columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // The table name is decoded again here rather than taken from expectedTable, so
                // both constants must yield the same name for a match.
                TableInfo foundTable = TableInfo.read(db, StringDecoder.decode(-1695590141856884L, kt));
                // On mismatch the message joins two decoded fragments with the expected and found
                // TableInfo text.
                return expectedTable.equals(foundTable)
                        ? new ValidationResult(true, null)
                        : new ValidationResult(false,
                                StringDecoder.decode(-1695624501595252L, kt) + expectedTable
                                + StringDecoder.decode(-1695968098978932L, kt) + foundTable);
            }
            case 2: {
                // Three NOT NULL TEXT columns with id as the single primary key, matching the
                // playlist DDL.
                HashMap<String, TableInfo.Column> playlistCols = new HashMap<String, TableInfo.Column>(3);
                playlistCols.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                playlistCols.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                playlistCols.put("videoIds", new TableInfo.Column("videoIds", "TEXT", true, 0, null, 1));
                TableInfo expectedPl = new TableInfo("playlist", playlistCols, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo foundPl = TableInfo.read(db, "playlist");
                return expectedPl.equals(foundPl)
                        ? new ValidationResult(true, null)
                        : new ValidationResult(false, "playlist(com.rennolix.mp4mp3.videodownloader.playlist.Playlist).\n Expected:\n" + expectedPl + "\n Found:\n" + foundPl);
            }
            default: {
                // Eleven columns matching the video DDL: id is the primary key, and views and live
                // are the only INTEGER columns, both NOT NULL.
                HashMap<String, TableInfo.Column> videoCols = new HashMap<String, TableInfo.Column>(8);
                videoCols.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                videoCols.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                videoCols.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
                // Expects duration and date as nullable, matching the CREATE statement
                // above.
                videoCols.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, 1));
                videoCols.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                videoCols.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, 1));
                videoCols.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                videoCols.put("live", new TableInfo.Column("live", "INTEGER", true, 0, null, 1));
                videoCols.put("uplname", new TableInfo.Column("uplname", "TEXT", false, 0, null, 1));
                videoCols.put("uplurl", new TableInfo.Column("uplurl", "TEXT", false, 0, null, 1));
                videoCols.put("uplthumb", new TableInfo.Column("uplthumb", "TEXT", false, 0, null, 1));
                // video has neither foreign keys nor indices, so both expected sets are empty.
                TableInfo expectedVideoT = new TableInfo("video", videoCols, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo foundVideoT = TableInfo.read(db, "video");
                return expectedVideoT.equals(foundVideoT)
                        ? new ValidationResult(true, null)
                        : new ValidationResult(false, "video(com.rennolix.mp4mp3.videodownloader.video.VideoEntity).\n Expected:\n" + expectedVideoT + "\n Found:\n" + foundVideoT);
            }
        }
    }

    @Override
    public void validateMigration(SupportSQLiteDatabase db) {
        // Ids 1, 2 and 3 skip the base validateMigration; 0 and any other value run it, so a video
        // database behaves differently here with id 3 than with, say, 4.
        switch (databaseId) {
            case 1:
            case 2:
            case 3:
                break;
            default:
                super.validateMigration(db);
                break;
        }
    }
}
