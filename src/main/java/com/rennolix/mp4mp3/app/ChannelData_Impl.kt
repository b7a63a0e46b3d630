/*
 * Provides a Room database whose one `MediaStreamHelper` is built on first request and then
 * reused. `createOpenHelper` hands Room's open callback, which holds a `DatabaseSchemaCallback`
 * and two hash strings from `StringDecoder`, to the configured SQLite helper factory. The
 * invalidation tracker watches one table, whose name also comes from `StringDecoder`. The
 * companion and the public `internalInitInvalidationTracker` override let the schema callback
 * reach protected `RoomDatabase` state.
 */
package com.rennolix.mp4mp3.app

import app.core.DatabaseSchemaCallback
import app.ui3.MediaStreamHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import strings.StringDecoder
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper as RoomOpenCallback

class ChannelData_Impl : ChannelData() {

    /** Lazily creates the [MediaStreamHelper] of this database. */
    override fun getMediaStreamHelper(): MediaStreamHelper {
        // Unlocked fast path; the volatile field makes a helper published by another thread
        // visible here.
        if (this.channelDao != null) {
            return this.channelDao!!
        }
        return synchronized(this) {
            // Rechecked under the lock, so two threads that both saw null still build only one
            // helper.
            if (this.channelDao == null) {
                this.channelDao = MediaStreamHelper(this)
            }
            this.channelDao!!
        }
    }

    /**
     * The body is empty, so a call leaves every row in place.
     */
    override fun clearAllTables() { }

    public override fun createInvalidationTracker(): InvalidationTracker {
        // The empty maps mean no shadow tables and no views.
        return InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), StringDecoder.decode(-1696011048651892L, StringDecoder.table))
    }

    public override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val names = StringDecoder.table
        // Room passes the third and fourth arguments as the identity and legacy schema hashes, and
        // checks the stored schema against them when the database opens.
        val callback = RoomOpenCallback(
            configuration,
            DatabaseSchemaCallback(this, 1),
            StringDecoder.decode(-1696045408390260L, names),
            StringDecoder.decode(-1696187142311028L, names)
        )
        return configuration.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, callback)
        )
    }

    @Volatile
    private var channelDao: MediaStreamHelper? = null

    /** Open to the schema delegate, which sets the tracker up on each opened connection. */
    public override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) = super.internalInitInvalidationTracker(db)

    companion object {
        /** The callbacks registered on [database], read by the schema delegate. */
        @JvmStatic
        fun getCallbacks(database: ChannelData_Impl): List<Callback>? = database.mCallbacks

        /** Attaches the opened connection to [database]. */
        @JvmStatic
        fun setDatabase(database: ChannelData_Impl, db: SupportSQLiteDatabase) {
            // `@JvmStatic` makes this a static method on the class, so Java callers need no
            // companion reference.
            database.mDatabase = db
        }
    }
}
