package stream;

import media.StreamType;

/**
 * A stream as its page describes it: name, link, length, picture, uploader, kind, views and upload
 * date, which the watch history records.
 */
public abstract class StreamItem {
    public String name;

    public abstract String getUrl();

    /** The length in seconds. */
    public abstract long getDuration();

    public abstract String getThumbnailUrl();

    public abstract String getUploaderUrl();

    /** Who uploaded the stream, or null. */
    public abstract Uploader getUploader();

    public abstract StreamType getStreamType();

    public abstract long getViewCount();

    public abstract String getUploadDate();

    public abstract String getTextualUploadDate();

    /** The uploader of a stream. */
    public interface Uploader {
        String getName();
    }
}
