package video;

/**
 * Told when a video link is opened.
 */
public interface VideoLinkListener {
    void onVideoLink(VideoLink link);
}
