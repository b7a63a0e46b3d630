package app.ui3;

/**
 * A watched stream in the watch history, under its page URL: its name, link, length, picture,
 * uploader, whether it is live, views, upload date and stream type (by ordinal).
 */
public final class HistoryEntry {
    public final String url;
    public final String title;
    public final String streamUrl;
    public final String duration;
    public final String thumbnailUrl;
    public final String uploaderUrl;
    public final String uploader;
    public final boolean live;
    public final long viewCount;
    public final String uploadDate;
    public final String textualUploadDate;
    public final int streamType;

    public HistoryEntry(String url, String title, String streamUrl, String duration, String thumbnailUrl,
            String uploaderUrl, String uploader, boolean live, long viewCount, String uploadDate,
            String textualUploadDate, int streamType) {
        this.url = url;
        this.title = title;
        this.streamUrl = streamUrl;
        this.duration = duration;
        this.thumbnailUrl = thumbnailUrl;
        this.uploaderUrl = uploaderUrl;
        this.uploader = uploader;
        this.live = live;
        this.viewCount = viewCount;
        this.uploadDate = uploadDate;
        this.textualUploadDate = textualUploadDate;
        this.streamType = streamType;
    }
}
