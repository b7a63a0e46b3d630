package com.rennolix.mp4mp3.app.download;

import com.rennolix.mp4mp3.app.x.Service1;
import com.rennolix.mp4mp3.app.x.StorageFile;

import java.io.IOException;
import java.util.ArrayList;

import app.async.ActiveMission;
import app.async.CompletedMission;
import app.async.MediaDatabaseHelper;
import app.async.Mission;

/**
 * Keeps the download service's missions, running and finished, the finished ones also in the
 * missions database, and deletes them with their files.
 */
public final class DownloadManager {

    /** The missions database's file and the version its upgrades lead to. */
    public static final String DATABASE_NAME = "downloads.db";
    public static final int DATABASE_VERSION = 4;

    public final Service1 service;
    public final MediaDatabaseHelper database;
    public final ArrayList<ActiveMission> missions = new ArrayList<>();
    public final ArrayList<CompletedMission> finishedMissions = new ArrayList<>();
    /** Set while a download list shows the missions. */
    public boolean adapterAttached;

    public DownloadManager(Service1 service) {
        this.service = service;
        this.database = new MediaDatabaseHelper(service, DATABASE_NAME, null, DATABASE_VERSION);
        this.database.service = service;
    }

    /** Stops the mission if it runs, forgets it and deletes its file. */
    public synchronized void deleteMission(Mission mission) {
        if (mission instanceof ActiveMission) {
            ((ActiveMission) mission).pause();
            missions.remove(mission);
        } else {
            finishedMissions.remove(mission);
            database.delete(mission);
        }
        mission.storage.delete();
    }

    /** Reopens the mission's file from what its storage saved; on failure it stays as it was. */
    public void tryRecover(ActiveMission mission) {
        try {
            mission.storage = StorageFile.restore(mission.storage, service);
        } catch (IOException e) {
            mission.errObject = e;
        }
    }
}
