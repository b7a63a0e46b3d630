/*
 * Room database whose generated implementation supplies the MediaStreamHelper accessor.
 */
package com.rennolix.mp4mp3.app;

import app.ui3.MediaStreamHelper;

import androidx.room.RoomDatabase;

public abstract class ChannelData extends RoomDatabase {
    public abstract MediaStreamHelper getMediaStreamHelper();
}
