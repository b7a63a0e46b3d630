/*
 * Implements `AppDatabase` as a Room database over the `streams` and `stream_state` tables. It
 * hands out one `StreamDao` and one `StreamStateDao`, each built on first request.
 * `createOpenHelper` passes Room's open callback, holding a `DatabaseSchemaCallback` and two
 * schema hashes, to the configured SQLite helper factory. `clearAllTables` empties both tables in
 * one transaction, then checkpoints and vacuums the file. The companion exposes protected
 * `RoomDatabase` state to the schema callback.
 */
package com.rennolix.player

import app.core.StreamStateDao
import app.core.DatabaseSchemaCallback
import app.core.StreamDao
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper as RoomOpenCallback
import java.util.Collections

class AppDatabase_Impl : AppDatabase() {
    /**
     * Volatile, so the unlocked first check sees a DAO fully built by another thread.
     */
    @Volatile
    private var streamDao: StreamDao? = null

    @Volatile
    private var streamStateDao: StreamStateDao? = null

    override fun getStreamDao(): StreamDao {
        if (this.streamDao != null) {
            return this.streamDao!!
        }
        // Double-checked locking: the inner null check stops two racing threads from each building
        // a `StreamDao`.
        return synchronized(this) {
            if (this.streamDao == null) {
                this.streamDao = StreamDao(this)
            }
            this.streamDao!!
        }
    }

    override fun clearAllTables() {
        // Throws on the main thread unless the configuration allows main-thread queries.
        super.assertNotMainThread()
        val writableDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // This postpones foreign key checks to commit, so deleting either table first cannot
            // fail on a reference between their rows.
            writableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE")
            writableDatabase.execSQL("DELETE FROM `streams`")
            writableDatabase.execSQL("DELETE FROM `stream_state`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs whether or not the deletes succeeded. The full checkpoint moves the write-ahead
            // log into the main file, and the cursor is closed at once.
            writableDatabase
                .query("PRAGMA wal_checkpoint(FULL)")
                .close()
            // `VACUUM` fails inside a transaction, and one is still open here if the caller had an
            // outer transaction running.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM")
            }
        }
    }

    public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this,
        HashMap(0),
        HashMap(0),
        "streams",
        "stream_state"
    )

    public override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val roomOpenCallback =
            RoomOpenCallback(
                configuration,
                DatabaseSchemaCallback(
                    this,
                    0
                ),
                "0ce92bba33b9aaf0787c2a92c66812db",
                "994235d69451f0fe3a3fa99d74bb5ec8"
            )
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, roomOpenCallback))
    }

    override fun getStreamStateDao(): StreamStateDao {
        if (this.streamStateDao != null) {
            return this.streamStateDao!!
        }
        return synchronized(this) {
            if (this.streamStateDao == null) {
                this.streamStateDao = StreamStateDao(this)
            }
            this.streamStateDao!!
        }
    }

    /**
     * There are no auto-migrations; this list and the required spec set below are both empty.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList<Migration>()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val hashMap = HashMap<Class<*>, List<Class<*>>>()
        // Each DAO maps to an empty list, so neither needs a type converter.
        hashMap.put(StreamDao::class.java, Collections.emptyList<Class<*>>())
        hashMap.put(StreamStateDao::class.java, Collections.emptyList<Class<*>>())
        return hashMap
    }

    /** Open to the schema delegate, which sets the tracker up on each opened connection. */
    public override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) = super.internalInitInvalidationTracker(db)

    companion object {
        /** The callbacks registered on [database], read by the schema delegate. */
        @JvmStatic
        fun getCallbacks(database: AppDatabase_Impl): List<Callback>? = database.mCallbacks

        /** Attaches the opened connection to [database]. */
        @JvmStatic
        fun setDatabase(database: AppDatabase_Impl, db: SupportSQLiteDatabase) {
            database.mDatabase = db
        }
    }
}
