package com.rennolix.player;

import app.core.AppHelper;
import app.core.StreamDao;

import database.TrackDatabase;

import strings.StringDecoder;

public abstract class AppDatabase extends TrackDatabase {
    public abstract StreamDao getItemDao();

    public abstract AppHelper getQueueDao();

    static {
        // Runs once, when the class is first initialized.
        StringDecoder.lookup(-2174487585295476L);
    }
}
