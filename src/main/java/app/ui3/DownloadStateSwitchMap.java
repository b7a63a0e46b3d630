package app.ui3;

// Maps each download state to the case index used when switching on it.
public abstract class DownloadStateSwitchMap {
    public static final int[] indices = new int[DownloadState.values().length];

    static {
        indices[DownloadState.IDLE.ordinal()] = 1;
        indices[DownloadState.DOWNLOADING.ordinal()] = 2;
        indices[DownloadState.DOWNLOADED.ordinal()] = 3;
        indices[DownloadState.CANCELING.ordinal()] = 4;
    }
}
