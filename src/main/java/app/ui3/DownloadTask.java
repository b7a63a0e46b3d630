/*
 * Serializable record of one track download: the source track, count and position counters, and a
 * target file that starts as null.
 */
package app.ui3;

import java.io.File;
import java.io.Serializable;
import ps.AudioTrack2;

public final class DownloadTask implements Serializable {
    private int baseId;
    public AudioTrack2 source;
    public int count = 0;
    public int position = 0;

    public static int idCounter = 1;

    public File file = null;

    /**
     * Ids come from a shared static counter that steps by four, so the first task gets 1 and the
     * next gets 5.
     */
    public DownloadTask(AudioTrack2 track) {
        this.baseId = idCounter;
        idCounter = baseId + 4;
        this.source = track;
    }

    public final int getBaseId() {
        return baseId;
    }
}
