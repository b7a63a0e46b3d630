package app.ui3;

/**
 * A stored video's row, as DispatchTask kind 25 copies it from a fetched video before the rows go
 * into the store's table: the video's id, title, genre, thumbnail, uploader, duration, view count,
 * description, page URL, channel, upload date and category.
 */
public final class TrackItem {
    public final String id;
    public final String title;
    public final String genre;
    public final String thumbnail;
    public final String author;
    public final long duration;
    public final long views;
    public final String description;
    public final String url;
    public final String channel;
    public final String uploadDate;
    public final String category;

    public TrackItem(String id, String title, String genre, String thumbnail, String author, long duration,
                     long views, String description, String url, String channel, String uploadDate, String category) {
        this.id = id;
        this.title = title;
        this.genre = genre;
        this.thumbnail = thumbnail;
        this.author = author;
        this.duration = duration;
        this.views = views;
        this.description = description;
        this.url = url;
        this.channel = channel;
        this.uploadDate = uploadDate;
        this.category = category;
    }
}
