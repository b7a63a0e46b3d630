package app.ui3;

import androidx.room.RoomDatabase;

/**
 * A session's video store (MediaSession.store): the database and the insertion adapter that
 * DispatchTask kind 25 writes the video rows through, in one transaction.
 */
public final class HostHolder {
    public final RoomDatabase database;
    public final Object dao;

    public HostHolder(RoomDatabase database, Object dao) {
        this.database = database;
        this.dao = dao;
    }
}
