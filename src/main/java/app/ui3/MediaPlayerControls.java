/*
 * Player control contract that also satisfies PlaybackController by routing six of its methods,
 * through defaults, to this interface's own methods. An implementor therefore writes only the
 * abstract methods here.
 */
package app.ui3;

import java.util.ArrayList;

public interface MediaPlayerControls extends PlaybackController {
    void addItem(String itemId);

    ArrayList getQueue2();

    String getId();

    void next();

    void pause4();

    void previous();

    void release2();

    void removeItem(String itemId);

    void setQueue(ArrayList queue, boolean refreshSong);

    void setSource(String sourceId);

    void setTitle2(String newTitle);

    void stop();

    // The floating player view calls these under PlaybackController's names.
    default void load(String videoId) {
        addItem(videoId);
    }

    /**
     * The routing is fixed per method rather than by matching names: enqueue goes to setSource and
     * toggleFavorite to setTitle2, passing the id unchanged.
     */
    default void enqueue(String videoId) {
        setSource(videoId);
    }

    default void remove(String videoId) {
        removeItem(videoId);
    }

    default void toggleFavorite(String videoId) {
        setTitle2(videoId);
    }

    default void onViewAttached() {
        pause4();
    }

    default void onViewDetached() {
        release2();
    }
}
