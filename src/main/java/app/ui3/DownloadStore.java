package app.ui3;

import ai.MediaSession;

import java.io.File;
import java.util.HashMap;

/**
 * The offline repository's downloads by video id. Each id gets one DownloadItem, made on first
 * lookup in the file stores' folder, with their HTTP client, stream helper and options, and kept.
 */
public final class DownloadStore {
    public final HashMap<String, DownloadItem> items = new HashMap<>();
    public final MediaSession factory;

    public DownloadStore(MediaSession factory) {
        this.factory = factory;
    }

    public synchronized DownloadSource findById(String id) {
        DownloadItem item = this.items.get(id);
        if (item == null) {
            MediaSession f = this.factory;
            item = new DownloadItem((File) f.directory, new HttpDownloader(((NetworkClient) f.codec).client),
                    (MediaStreamHelper) f.encoder, id, (AppHelper) f.options);
            this.items.put(id, item);
        }
        return item;
    }

    public DownloadSource find(String id) {
        return findById(id);
    }
}
