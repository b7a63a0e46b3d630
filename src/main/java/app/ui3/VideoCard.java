package app.ui3;

/**
 * One video as an entry of the home feed and its card strips; the feed's row delegate binds its item.
 */
public final class VideoCard {
    public final MediaItem2 item;

    public VideoCard(MediaItem2 item) {
        this.item = item;
    }
}
