package com.rennolix.mp4mp3.app

import app.core.DatabaseSchemaCallback
import app.core.StreamDao
import app.ui3.VideoPlayerPresenter
import db.callback.Fetcher
import room.DatabaseConfiguration
import room.InvalidationTracker
import room.RoomOpenCallback

class VideoDatabase_Impl : VideoDatabase() {

    /** Lazily creates the [VideoPlayerPresenter] of this database. */
    override fun getVideoDao(): VideoPlayerPresenter {
        if (this.videoDao != null) {
            return this.videoDao!!
        }
        // Checked again under the lock so only one presenter is ever stored.
        return synchronized(this) {
            if (this.videoDao == null) {
                this.videoDao = VideoPlayerPresenter(this)
            }
            this.videoDao!!
        }
    }

    /**
     * Empty body: nothing is deleted when tables are cleared.
     */
    override fun clearAllTables() { }

    public override fun createInvalidationTracker(): InvalidationTracker {
        return InvalidationTracker(this, HashMap<String, Set<String>>(0), HashMap<String, Set<String>>(0), "video")
    }

    public override fun createOpenHelper(configuration: DatabaseConfiguration): Fetcher {
        // Schema callback version 3 with this database's own identity hashes.
        val callback = RoomOpenCallback(
            configuration,
            DatabaseSchemaCallback(this, 3),
            "e334acd765c0d5ecc8f40af80e2dc9fd",
            "1ca443c72024ee6e1ea06cf79d1c9d42"
        )
        return configuration.sqliteOpenHelperFactory.create(
            StreamDao(configuration.context, configuration.name, callback)
        )
    }

    @Volatile
    private var videoDao: VideoPlayerPresenter? = null
}
