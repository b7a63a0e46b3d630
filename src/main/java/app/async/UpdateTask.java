/*
 * Each instance is posted as a Runnable and works on its MissionUpdater's pending list, always
 * acting on the first entry. Action 1 shows the undo bar and schedules the owner's commitTask 5000
 * ms later. Any other action takes the first pending mission out of the store and the download
 * manager, then either finishes or moves on through showNext.
 */
package app.async;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.rennolix.mp4mp3.app.download.DownloadManager;
import com.rennolix.mp4mp3.videodownloader.R;

import java.util.ArrayList;

import app.parcel.ClickDispatcher;
import app.ui3.StringResources;
import strings.StringDecoder;

/**
 * One step of the undoable delete flow, chosen by {@code action}: move on to the next
 * pending mission, offer an "undo" bar for the first one, or commit its deletion.
 */
public final class UpdateTask implements Runnable {
    public final int action;
    public final MissionUpdater owner;

    public UpdateTask(MissionUpdater owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.owner.showNext();
                return;
            case 1:
                MissionUpdater owner = this.owner;
                // With no pending mission, nothing is shown and no commit is scheduled.
                if (((ArrayList) owner.pending).size() >= 1) {
                    String string = StringResources.getString(R.string.file_deleted)
                            .concat(StringDecoder.decode(-1931950782090356L, StringDecoder.table))
                            .concat(((Mission) ((ArrayList) owner.pending).get(0)).storage.getName());
                    // A duration of -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays up until
                    // dismissed or replaced.
                    owner.undoBar = Snackbar.make((View) owner.view, string, -2);
                    ((Snackbar) owner.undoBar).setAction(StringResources.getString(R.string.undo),
                            new ClickDispatcher(owner, 6));
                    ((Snackbar) owner.undoBar).setActionTextColor(-256);
                    ((Snackbar) owner.undoBar).show();
                    ((Handler) owner.handler).postDelayed((UpdateTask) owner.commitTask, 5000L);
                }
                return;
            default:
                MissionUpdater owner2 = this.owner;
                if (((ArrayList) owner2.pending).size() >= 1) {
                    if (((ArrayList) owner2.pending).size() > 0) {
                        // Removing index 0 means the next run sees the following mission; the
                        // mission is dropped from the store's list and from the download manager.
                        Mission mission = (Mission) ((ArrayList) owner2.pending).remove(0);
                        ((MissionStore) owner2.store).missions.remove(mission);
                        ((DownloadManager) owner2.downloadManager).deleteMission(mission);
                        // Only completed missions have a file to announce, so only they trigger
                        // the broadcast carrying the storage URI.
                        if (mission instanceof CompletedMission) {
                            ((Context) owner2.context).sendBroadcast(new Intent(
                                    StringDecoder.decode(-1931963666992244L, StringDecoder.table),
                                    mission.storage.getUri()));
                        }
                    }
                    // Once the list is empty the updater finishes; otherwise showNext handles the
                    // next mission.
                    if (((ArrayList) owner2.pending).size() < 1) {
                        owner2.finish();
                        return;
                    } else {
                        owner2.showNext();
                        return;
                    }
                }
                return;
        }
    }
}
