package app.queue;

import java.io.Serializable;

import ps.k;
import sources.StreamSource;

/**
 * One entry of the video player's play queue, made from a stream's info: its title, page URL,
 * uploader and thumbnail, its duration, the position that playback resumes at and the last error
 * that loading its stream met. Media sources keep the entry they were made for as their session.
 */
public class RetryPolicy implements Serializable {
    public final int serviceId;
    public final String title;
    public final String url;
    public final String uploader;
    public final String uploaderUrl;
    public final String thumbnailUrl;
    /** In seconds. */
    public final long duration;
    /** Where playback resumes, in milliseconds; Long.MIN_VALUE when there is none. */
    public long position = Long.MIN_VALUE;
    public Throwable error;
    /** The stream info the entry was made from; a copy of the entry doesn't carry it. */
    public transient k info;
    /** The stream's info that the entry was made from; not kept when the entry is serialized. */
    public final transient k track;

    public RetryPolicy(k info) {
        // The extractor's stream info names no service: it has one, number 0.
        this.serviceId = 0;
        this.track = info;
        this.title = info.name;
        this.url = info.url;
        this.uploader = info.s();
        this.uploaderUrl = info.uploaderUrl;
        this.thumbnailUrl = info.b();
        this.duration = info.getDuration();
        this.info = info;
    }

    /** Keeps the error that loading the entry's stream met. */
    public static void recordError(RetryPolicy item, Throwable error) {
        item.error = error;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getTitle() {
        return title;
    }

    /** The page URL; it also identifies the stream in the queue. */
    public String getUrl() {
        return url;
    }

    public String getUri() {
        return url;
    }

    public k getTrack() {
        return track;
    }

    public String getLink() {
        return url;
    }

    public String getId() {
        return url;
    }

    public String getUploaderName() {
        return uploader;
    }

    public String getUploaderUrl() {
        return uploaderUrl;
    }

    /** The duration, in seconds. */
    public long getTimeout() {
        return duration;
    }

    public long getPosition() {
        return position;
    }

    /** The entry's stream info, as a single result. */
    public StreamSource getSource() {
        return new StreamSource(info);
    }
}
