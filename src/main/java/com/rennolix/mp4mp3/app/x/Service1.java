package com.rennolix.mp4mp3.app.x;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.download.DownloadManager;

import java.util.ArrayDeque;

import app.async.ActiveMission;
import app.async.MissionSource;
import app.main.DownloadPrompt;

/**
 * The download service: it keeps the {@link DownloadManager} with the missions while the app
 * runs, and starts the missions that {@link #startMission} queues for it.
 */
public final class Service1 extends Service {

    /** Missions handed to startMission that the service has not taken yet. */
    private static final ArrayDeque<ActiveMission> queued = new ArrayDeque<>();

    public DownloadManager downloadManager;

    @Override
    public void onCreate() {
        super.onCreate();
        downloadManager = new DownloadManager(this);
    }

    /**
     * Queues a mission that fetches the urls, one after another, into storage, and starts the
     * service, which runs it; kind is 'a' for audio and 'v' for video, source and id name the page
     * and the stream it comes from. Mode 105 (an mp3) has the finished file made a tagged mp3
     * (ActiveMission.postProcess); the mime override and the streams are not kept: nothing reads them.
     */
    public static void startMission(Context context, String[] urls, StorageFile storage, char kind, String source,
                                    String id, String mime, MissionSource[] sources, char mode) {
        ActiveMission mission = new ActiveMission();
        mission.urls = urls;
        mission.offsets = new long[urls.length];
        mission.storage = storage;
        mission.kind = kind;
        mission.source = source;
        mission.id = id;
        mission.timestamp = System.currentTimeMillis();
        // An mp3 pick (mode 105) keeps the stream info that it was picked from, the home's or the shared link's.
        if (mode == 105) {
            mission.track = context instanceof HomeActivity ? HomeActivity.streamInfo : DownloadPrompt.streamInfo;
        }
        synchronized (queued) {
            queued.add(mission);
        }
        context.startService(new Intent(context, Service1.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (queued) {
            for (ActiveMission mission; (mission = queued.poll()) != null; ) {
                downloadManager.missions.add(mission);
                mission.start();
            }
        }
        return START_NOT_STICKY;
    }

    /** What a screen bound to the service gets: the service, with its missions. */
    public final class LocalBinder extends Binder {
        public Service1 getService() {
            return Service1.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }
}
