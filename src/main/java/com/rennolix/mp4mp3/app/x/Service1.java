package com.rennolix.mp4mp3.app.x;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.rennolix.mp4mp3.app.download.DownloadManager;

/**
 * The download service: it keeps the {@link DownloadManager} with the missions while the app
 * runs.
 */
public final class Service1 extends Service {

    public DownloadManager downloadManager;

    @Override
    public void onCreate() {
        super.onCreate();
        downloadManager = new DownloadManager(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
