/*
 * Runs one step of an undoable delete for a MissionUpdater, with the step chosen by mode. Mode 0
 * asks the updater to schedule removal. Mode 1 shows an undo bar naming the first pending mission
 * and posts the updater's delete runnable with a five-second delay. Any other mode removes that
 * first mission from the mission store and the download manager, then either finishes when nothing
 * is left pending or schedules the next round. Pending missions are therefore handled one at a
 * time from the head of the list, and exceptions in modes 1 and 2 are logged and swallowed.
 */
package app.ui3;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.async.CompletedMission;
import app.async.Mission;
import app.async.MissionStore;
import app.async.MissionUpdater;
import com.rennolix.mp4mp3.app.download.DownloadManager;
import com.rennolix.mp4mp3.videodownloader.R;
import widgets.UndoBar;

import java.util.ArrayList;

public final class DeleteRunnable implements Runnable {
    public final int mode;
    public final MissionUpdater target;

    public DeleteRunnable(MissionUpdater missionUpdater, int i) {
        this.mode = i;
        this.target = missionUpdater;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.scheduleRemoval();
                return;
            case 1:
                MissionUpdater missionUpdater = this.target;
                try {
                    // Nothing is shown when the pending list is empty. Only the head of the list
                    // is named, so with three missions pending the bar names the first and the
                    // other two wait for later rounds.
                    if (((ArrayList) missionUpdater.pending).size() >= 1) {
                        String s = ResourceUtils.getString(R.string.file_deleted)
                                .concat(strings.StringDecoder.decode(-1701439887314036L, strings.StringDecoder.table))
                                .concat(((Mission) ((ArrayList) missionUpdater.pending).get(0)).storage.getName());
                        // The undo action is a SectionClickListener in mode 2 on the same updater,
                        // and the delete runnable is posted only after the bar has been shown.
                        missionUpdater.snackbar = UndoBar.make((View) missionUpdater.view, s, -2);
                        ((UndoBar) missionUpdater.snackbar).setAction(ResourceUtils.getString(R.string.undo), new SectionClickListener(missionUpdater, 2));
                        ((UndoBar) missionUpdater.snackbar).setActionTextColor(-256);
                        ((UndoBar) missionUpdater.snackbar).show();
                        ((Handler) missionUpdater.handler).postDelayed((DeleteRunnable) missionUpdater.deleteRunnable, 5000L);
                    }
                    return;
                } catch (Exception e) {
                    Logger.error(strings.StringDecoder.decode(-1701452772215924L, strings.StringDecoder.table), e);
                    e.printStackTrace();
                    return;
                }
            default:
                MissionUpdater missionUpdater2 = this.target;
                try {
                    if (((ArrayList) missionUpdater2.pending).size() >= 1) {
                        if (((ArrayList) missionUpdater2.pending).size() > 0) {
                            // remove(0) takes the mission out of the pending list before the store
                            // and the download manager drop it, so the next round finds the
                            // following mission at index 0.
                            Mission mission = (Mission) ((ArrayList) missionUpdater2.pending).remove(0);
                            mission.getClass();
                            ((MissionStore) missionUpdater2.missionStore).missions.remove(mission);
                            ((DownloadManager) missionUpdater2.downloadManager).deleteMission(mission);
                            // Only completed missions send a broadcast intent that carries the
                            // stored file's URI; other missions are deleted without one.
                            if (mission instanceof CompletedMission) {
                                ((Context) missionUpdater2.context).sendBroadcast(new Intent(strings.StringDecoder.decode(-1701482836986996L, strings.StringDecoder.table), mission.storage.getUri()));
                            }
                        }
                        // The size is checked again after the removal. With two missions pending,
                        // the first run removes one and schedules another round; the second run
                        // removes the last one and calls finish.
                        if (((ArrayList) missionUpdater2.pending).size() < 1) {
                            missionUpdater2.finish();
                        } else {
                            missionUpdater2.scheduleRemoval();
                        }
                    }
                    return;
                } catch (Exception e2) {
                    Logger.error(strings.StringDecoder.decode(-1701680405482612L, strings.StringDecoder.table), e2);
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
