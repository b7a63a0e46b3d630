package helpers;

import download.DownloadTask;

/**
 * Told the outcome of reading a download's video info: the task with its final URL, format and
 * length, or the failure.
 */
public interface VideoInfoListener {
    void onInfoReady(DownloadTask task);

    void onFailure(Exception error);
}
