/*
 * Provides a Room database with one `VideoPlayerPresenter`, created lazily and shared by every
 * later call. Opening goes through Room's open callback, which carries a `DatabaseSchemaCallback`
 * and two schema hashes, via the helper factory from the configuration. Invalidation covers only
 * the `video` table. The companion gives Java-style static access to the registered callbacks and
 * the connection field, and the tracker-setup override is public for the schema callback's use.
 */
package com.rennolix.mp4mp3.app

import app.core.DatabaseSchemaCallback
import app.ui3.VideoPlayerPresenter
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper as RoomOpenCallback

class VideoDatabase_Impl : VideoDatabase() {

    /** Lazily creates the [VideoPlayerPresenter] of this database. */
    override fun getVideoDao(): VideoPlayerPresenter {
        // The volatile read lets callers skip the lock once the presenter exists.
        if (this.videoDao != null) {
            return this.videoDao!!
        }
        return synchronized(this) {
            // Null is checked again under the lock, because another thread may have set the field
            // between the two checks.
            if (this.videoDao == null) {
                this.videoDao = VideoPlayerPresenter(this)
            }
            this.videoDao!!
        }
    }

    /**
     * A call here returns without deleting anything.
     */
    override fun clearAllTables() { }

    public override fun createInvalidationTracker(): InvalidationTracker {
        // Observers are told of changes to `video` only; both maps are empty.
        return InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "video")
    }

    public override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // On open, Room checks the schema against these identity and legacy hashes.
        val callback = RoomOpenCallback(
            configuration,
            DatabaseSchemaCallback(this, 3),
            "e334acd765c0d5ecc8f40af80e2dc9fd",
            "1ca443c72024ee6e1ea06cf79d1c9d42"
        )
        return configuration.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, callback)
        )
    }

    @Volatile
    private var videoDao: VideoPlayerPresenter? = null

    /** Open to the schema delegate, which sets the tracker up on each opened connection. */
    public override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) = super.internalInitInvalidationTracker(db)

    companion object {
        /** The callbacks registered on [database], read by the schema delegate. */
        @JvmStatic
        fun getCallbacks(database: VideoDatabase_Impl): List<Callback>? = database.mCallbacks

        /** Attaches the opened connection to [database]. */
        @JvmStatic
        fun setDatabase(database: VideoDatabase_Impl, db: SupportSQLiteDatabase) {
            // This assigns the protected connection field of `RoomDatabase` for the given
            // instance.
            database.mDatabase = db
        }
    }
}
