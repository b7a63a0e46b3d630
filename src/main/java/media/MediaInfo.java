package media;

/**
 * One video of an extracted listing: its url, its kind and the details that a list row shows
 * (title, channel, duration in seconds, view count, upload date, avatar, description, category).
 */
public final class MediaInfo {
    public final String url;
    public final StreamType streamType;
    private final String title;
    private final String channelName;
    private final String channelUrl;
    private final String channelAvatarUrl;
    private final long duration;
    private final long viewCount;
    private final String uploadDate;
    private final String description;
    private final String category;

    public MediaInfo(String url, StreamType streamType, String title, String channelName, String channelUrl,
                     String channelAvatarUrl, long duration, long viewCount, String uploadDate,
                     String description, String category) {
        this.url = url;
        this.streamType = streamType;
        this.title = title;
        this.channelName = channelName;
        this.channelUrl = channelUrl;
        this.channelAvatarUrl = channelAvatarUrl;
        this.duration = duration;
        this.viewCount = viewCount;
        this.uploadDate = uploadDate;
        this.description = description;
        this.category = category;
    }

    /** An entry with no url holds a place in its group and stands for no video. */
    public boolean isPlaceholder() {
        return url == null || url.isEmpty();
    }

    public String title() {
        return title;
    }

    public String channelName() {
        return channelName;
    }

    public String channelUrl() {
        return channelUrl;
    }

    public String channelAvatarUrl() {
        return channelAvatarUrl;
    }

    public long duration() {
        return duration;
    }

    public long viewCount() {
        return viewCount;
    }

    public String uploadDate() {
        return uploadDate;
    }

    public String description() {
        return description;
    }

    public String category() {
        return category;
    }

    /** The feed repository's names for title, channelName, viewCount and duration. */
    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return channelName;
    }

    public long getViewCount() {
        return viewCount;
    }

    public long getDuration() {
        return duration;
    }

    /** ContentLoader's names for title, channelName, uploadDate, channelUrl and channelAvatarUrl. */
    public String getName() {
        return title;
    }

    public String getUploaderName() {
        return channelName;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public String getUploaderUrl() {
        return channelUrl;
    }

    public String getUploaderAvatarUrl() {
        return channelAvatarUrl;
    }

    /** A listing's video holds no picture. */
    public String getThumbnailUrl() {
        return null;
    }

    /** A listing holds no like count: -1, unknown. */
    public long getLikeCount() {
        return -1;
    }

    /** A listing marks no video as a short (reels come as videos). */
    public boolean isShort() {
        return false;
    }
}
