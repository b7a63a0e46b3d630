/*
 * Reports progress, takes a DownloadState observer and exposes a URL.
 */
package app.ui3;

public interface ProgressSource {
    void onProgress(long positionMs, long durationMs);

    void setObserver(DownloadState value);

    String getUrl();
}
