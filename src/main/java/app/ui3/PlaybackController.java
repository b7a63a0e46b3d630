package app.ui3;

import java.util.ArrayList;

/**
 * The player that a floating player view holds: its queue of video ids, the one playing, moving
 * back, loading, adding and removing entries, and the favourite mark of a video.
 */
public interface PlaybackController {
    void load(String videoId);

    void enqueue(String videoId);

    void remove(String videoId);

    void previous();

    String getId();

    ArrayList getQueue();

    void toggleFavorite(String videoId);
}
