/*
 * Provides a Room database with one `VideoPlayerPresenter`, built on first request and then
 * reused. `createOpenHelper` wraps a `DatabaseSchemaCallback` and two schema hashes in Room's open
 * callback and passes it to the configured SQLite helper factory. The invalidation tracker watches
 * only the `playlist` table. The companion exposes protected `RoomDatabase` fields, and the
 * tracker-setup override is made public so the schema callback can use it.
 */
package com.rennolix.mp4mp3.app

import app.core.DatabaseSchemaCallback
import app.ui3.VideoPlayerPresenter
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper as RoomOpenCallback

class PlaylistDatabase_Impl : PlaylistDatabase() {

    /** Lazily creates the [VideoPlayerPresenter] of this database. */
    override fun getPlaylistDao(): VideoPlayerPresenter {
        // Returns without locking once the volatile field is set.
        if (this.playlistDao != null) {
            return this.playlistDao!!
        }
        return synchronized(this) {
            // The second check inside `synchronized` keeps racing callers from creating two
            // presenters.
            if (this.playlistDao == null) {
                this.playlistDao = VideoPlayerPresenter(this)
            }
            this.playlistDao!!
        }
    }

    /**
     * The method has no body, so no table is emptied here.
     */
    override fun clearAllTables() { }

    public override fun createInvalidationTracker(): InvalidationTracker {
        // Changes to `playlist` notify observers; there are no shadow tables or views.
        return InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "playlist")
    }

    public override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Room compares the first hash with the one stored in the opened file, and falls back to
        // the legacy hash for older files.
        val callback = RoomOpenCallback(
            configuration,
            DatabaseSchemaCallback(this, 2),
            "6c49e56097a3f6351cdb16dabb469e73",
            "fafc8cca9298a99aed80173c3836d63d"
        )
        return configuration.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, callback)
        )
    }

    @Volatile
    private var playlistDao: VideoPlayerPresenter? = null

    /** Open to the schema delegate, which sets the tracker up on each opened connection. */
    public override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) = super.internalInitInvalidationTracker(db)

    companion object {
        /** The callbacks registered on [database], read by the schema delegate. */
        @JvmStatic
        fun getCallbacks(database: PlaylistDatabase_Impl): List<Callback>? = database.mCallbacks

        /** Attaches the opened connection to [database]. */
        @JvmStatic
        fun setDatabase(database: PlaylistDatabase_Impl, db: SupportSQLiteDatabase) {
            // The connection stored here is the one `RoomDatabase` methods run against.
            database.mDatabase = db
        }
    }
}
