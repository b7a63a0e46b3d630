package video;

/**
 * The video player screen: it opens on the list and item that PlaybackQueue holds.
 */
public interface VideoPlayer {
    void open();
}
