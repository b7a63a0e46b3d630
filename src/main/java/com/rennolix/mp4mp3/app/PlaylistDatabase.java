/*
 * Room database with one abstract DAO accessor, implemented by Room's generated subclass.
 */
package com.rennolix.mp4mp3.app;

import androidx.room.RoomDatabase;

import app.ui3.VideoPlayerPresenter;

public abstract class PlaylistDatabase extends RoomDatabase {
    public abstract VideoPlayerPresenter getPlaylistDao();
}
