package com.rennolix.mp4mp3.app;

import database.TrackDatabase;

import app.ui3.VideoPlayerPresenter;

public abstract class PlaylistDatabase extends TrackDatabase {
    /**
     * Abstract accessor implemented by the database library subclass.
     */
    public abstract VideoPlayerPresenter c();
}
