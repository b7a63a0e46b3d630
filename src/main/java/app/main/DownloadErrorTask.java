package app.main;

import android.content.Context;
import android.widget.Toast;

import com.rennolix.mp4mp3.videodownloader.R;

import app.media4.MediaFormat2;

/**
 * Tells the user, on the main thread, that a download could not start: kind 0 when its file could
 * not be created, any other kind when the download failed as a whole.
 */
public final class DownloadErrorTask implements Runnable {
    public final MediaFormat2 format;
    public final int kind;

    public DownloadErrorTask(MediaFormat2 format, int kind) {
        this.format = format;
        this.kind = kind;
    }

    @Override
    public void run() {
        show(format, kind == 0 ? R.string.error_path_creation : R.string.download_failed);
    }

    /** Shows the message on the download's owner: the home screen, or a prompt's activity. */
    static void show(MediaFormat2 format, int message) {
        Object owner = format.owner instanceof DownloadPrompt ? ((DownloadPrompt) format.owner).activity : format.owner;
        Toast.makeText((Context) owner, message, Toast.LENGTH_SHORT).show();
    }
}
