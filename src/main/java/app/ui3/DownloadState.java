package app.ui3;

/**
 * Where a download stands: not started, running, done, or being cancelled.
 */
public enum DownloadState {
    IDLE,
    DOWNLOADING,
    DOWNLOADED,
    CANCELING
}
