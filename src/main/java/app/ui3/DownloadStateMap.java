/*
 * Lookup table from DownloadState ordinals to small switch indices: IDLE 1, DOWNLOADING 2,
 * DOWNLOADED 3, CANCELING 4. Any other constant keeps the array default of 0.
 */
package app.ui3;

public abstract class DownloadStateMap {
    public static final int[] downloadStateIndices = new int[DownloadState.values().length];

    static {
        downloadStateIndices[DownloadState.IDLE.ordinal()] = 1;

        downloadStateIndices[DownloadState.DOWNLOADING.ordinal()] = 2;

        downloadStateIndices[DownloadState.DOWNLOADED.ordinal()] = 3;

        downloadStateIndices[DownloadState.CANCELING.ordinal()] = 4;

        int[] copy = new int[DownloadState.values().length];
        copy[DownloadState.IDLE.ordinal()] = 1;
        copy[DownloadState.DOWNLOADING.ordinal()] = 2;
        copy[DownloadState.DOWNLOADED.ordinal()] = 3;
        copy[DownloadState.CANCELING.ordinal()] = 4;
    }

}
