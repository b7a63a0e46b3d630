/*
 * Contract for a download whose progress listeners can be attached and detached, and whose byte
 * counts, state and title can be read.
 */
package app.ui3;

import android.content.Context;

public interface DownloadSource {
    void addListener(ProgressSource progressListenerList);

    void init(Context context);

    void removeListener(ProgressSource progressListenerList);

    Long getDownloadedBytes();

    Long getTotalBytes();

    DownloadState getStatus();

    String getTitle();
}
