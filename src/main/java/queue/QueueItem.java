package queue;

import java.io.Serializable;

import ps.k;

/**
 * One entry of the play queue, made from a stream's info: its title, page URL, uploader and
 * thumbnail. Media sources keep the entry they were made for as their session.
 */
public final class QueueItem implements Serializable {
    public final String title;
    public final String url;
    public final String uploader;
    public final String thumbnailUrl;

    public QueueItem(k info) {
        this.title = info.name;
        this.url = info.url;
        this.uploader = info.s();
        this.thumbnailUrl = info.b();
    }
}
