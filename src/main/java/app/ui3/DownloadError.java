package app.ui3;

/**
 * Why a download stopped with an error: the stream URL of its video could not be extracted, or the
 * download itself failed.
 */
public enum DownloadError {
    EXTRACT_URL_FAILED,
    DOWNLOAD_ERROR
}
