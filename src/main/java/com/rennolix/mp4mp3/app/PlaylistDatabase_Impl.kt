package com.rennolix.mp4mp3.app

import app.core.DatabaseSchemaCallback
import app.core.StreamDao
import app.ui3.VideoPlayerPresenter
import db.callback.Fetcher
import room.DatabaseConfiguration
import room.InvalidationTracker
import room.RoomOpenCallback

class PlaylistDatabase_Impl : PlaylistDatabase() {

    /** Lazily creates the [VideoPlayerPresenter] of this database. */
    override fun getPlaylistDao(): VideoPlayerPresenter {
        if (this.playlistDao != null) {
            return this.playlistDao!!
        }
        // The lock on this instance guarantees a single presenter even if several threads call at
        // once.
        return synchronized(this) {
            if (this.playlistDao == null) {
                this.playlistDao = VideoPlayerPresenter(this)
            }
            this.playlistDao!!
        }
    }

    /**
     * Empty body: clearing tables has no effect here.
     */
    override fun clearAllTables() { }

    public override fun createInvalidationTracker(): InvalidationTracker {
        return InvalidationTracker(this, HashMap<String, Set<String>>(0), HashMap<String, Set<String>>(0), "playlist")
    }

    public override fun createOpenHelper(configuration: DatabaseConfiguration): Fetcher {
        // Schema callback version 2 with this database's two identity hashes; changing the schema
        // without updating them fails the open check.
        val callback = RoomOpenCallback(
            configuration,
            DatabaseSchemaCallback(this, 2),
            "6c49e56097a3f6351cdb16dabb469e73",
            "fafc8cca9298a99aed80173c3836d63d"
        )
        return configuration.sqliteOpenHelperFactory.create(
            StreamDao(configuration.context, configuration.name, callback)
        )
    }

    @Volatile
    private var playlistDao: VideoPlayerPresenter? = null
}
