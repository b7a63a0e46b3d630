package app.async;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.rennolix.mp4mp3.app.download.DownloadManager;

import java.util.ArrayList;

import app.ui3.MissionAdapter;

/**
 * Deletes the missions the user removed from the download list one after another, each after a
 * bar that offers to undo it for five seconds; the steps are {@link UpdateTask}s on the list's
 * handler.
 */
public final class MissionUpdater {

    public final View view;
    public final Context context;
    public final MissionAdapter adapter;
    public final DownloadManager downloadManager;
    public final MissionStore store;
    public final Handler handler;
    public ArrayList<Mission> pending = new ArrayList<>();
    public Snackbar undoBar;
    public boolean stopped;
    public final UpdateTask nextTask = new UpdateTask(this, 0);
    public final UpdateTask showTask = new UpdateTask(this, 1);
    public final UpdateTask commitTask = new UpdateTask(this, 2);

    public MissionUpdater(View view, Context context, MissionAdapter adapter, DownloadManager downloadManager,
                          MissionStore store, Handler handler) {
        this.view = view;
        this.context = context;
        this.adapter = adapter;
        this.downloadManager = downloadManager;
        this.store = store;
        this.handler = handler;
    }

    /** Closes the bar shown and offers undo for the next pending mission. */
    public void showNext() {
        finish();
        handler.post(showTask);
    }

    /** Offers undo for the mission just queued at the head of pending (the download menu's delete). */
    public void schedule() {
        showNext();
    }

    /** Goes on after an undo: the next pending mission, or the end when none is left. */
    public void update() {
        if (pending.size() < 1) {
            finish();
        } else {
            handler.post(nextTask);
        }
    }

    /** Closes the bar and cancels the deletion waiting for it. */
    public void finish() {
        handler.removeCallbacks(commitTask);
        if (undoBar != null) {
            undoBar.dismiss();
            undoBar = null;
        }
    }

    /** Stops offering undo; what is pending stays for the caller to delete. */
    public void stop() {
        stopped = true;
        handler.removeCallbacks(showTask);
        handler.removeCallbacks(nextTask);
        finish();
    }
}
