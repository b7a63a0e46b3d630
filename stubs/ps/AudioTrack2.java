package ps;

import java.util.List;

import org.schabi.newpipe.extractor.InfoItem;

/**
 * Replacement for the NewPipe extractor's base of fetched info (not served here): what
 * app.async.ExpiringValue caches and the video player reads as the current stream; the stream
 * info k is one.
 */
public abstract class AudioTrack2 implements java.io.Serializable {
    public String url;
    /** The stream's id on its service (MediaSaver keys its conversions by it). */
    public String id;
    public int serviceId;
    public String name;

    public String getUrl() {
        return url;
    }

    /** The length in seconds. */
    public abstract long getDuration();

    public abstract String getThumbnailUrl();

    /** The uploader's name. */
    public abstract String getUploader();

    public abstract String getUploaderName();

    /** The uploader's name as a song's artist (ArtworkTagger tags an MP3 with it). */
    public String getArtist() {
        return getUploaderName();
    }

    public abstract String getUploaderUrl();

    /** The streams that the page offers next to this one. */
    public abstract List<InfoItem> getRelatedItems();
}
