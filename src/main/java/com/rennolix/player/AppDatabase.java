/*
 * Room database exposing two DAOs, one for streams and one for stream state; Room generates the
 * concrete subclass.
 */
package com.rennolix.player;

import app.core.StreamStateDao;
import app.core.StreamDao;

import androidx.room.RoomDatabase;

import strings.StringDecoder;

public abstract class AppDatabase extends RoomDatabase {
    public abstract StreamDao getStreamDao();

    public abstract StreamStateDao getStreamStateDao();

    static {
        StringDecoder.lookup(-2174487585295476L);
    }
}
