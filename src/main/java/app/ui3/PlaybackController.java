package app.ui3;

import java.util.ArrayList;

/**
 * The player that a floating player view holds: its queue of video ids, the one playing, moving
 * back and on, loading, adding and removing entries, the favourite mark of a video, and the
 * view's attaching and detaching. {@link MediaPlayerControls} is this player under the names
 * that its implementations use.
 */
public interface PlaybackController {
    void load(String videoId);

    void enqueue(String videoId);

    void remove(String videoId);

    void previous();

    void next();

    void stop();

    String getId();

    ArrayList getQueue2();

    void toggleFavorite(String videoId);

    void onViewAttached();

    void onViewDetached();
}
