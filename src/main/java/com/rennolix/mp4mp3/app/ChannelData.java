package com.rennolix.mp4mp3.app;

import app.ui3.MediaStreamHelper;

import database.TrackDatabase;

/**
 * Database type that also exposes a media stream helper.
 */
public abstract class ChannelData extends TrackDatabase {
    public abstract MediaStreamHelper getMediaStreamHelper();
}
