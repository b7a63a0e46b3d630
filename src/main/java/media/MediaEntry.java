package media;

import com.rennolix.mp4mp3.app.x.StorageFile;

import download.DownloadTask;

/**
 * A cell of the downloads grid (ItemsHolder kind 4): the downloaded file and the download's
 * record, which holds its thumbnail.
 */
public final class MediaEntry {
    public final StorageFile file;
    public final DownloadTask info;

    public MediaEntry(StorageFile file, DownloadTask info) {
        this.file = file;
        this.info = info;
    }
}
