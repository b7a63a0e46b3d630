package app.main;

import com.rennolix.mp4mp3.videodownloader.R;

import app.media4.MediaFormat2;

/**
 * A download prompt's notice, run on its activity's thread; kind 13 tells that the download's
 * file could not be created (the download still starts).
 */
public final class UiTask implements Runnable {
    public final MediaFormat2 format;

    public UiTask(MediaFormat2 format, int kind) {
        this.format = format;
    }

    @Override
    public void run() {
        DownloadErrorTask.show(format, R.string.error_path_creation);
    }
}
