package video;

/**
 * A link to a video, by its URL.
 */
public final class VideoLink {
    public String url;
}
