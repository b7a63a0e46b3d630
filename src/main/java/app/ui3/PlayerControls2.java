package app.ui3;

/**
 * Queue and playback controls used by player components.
 */
public interface PlayerControls2 {
    void clear();

    PlayerType getQueue();

    boolean isActive();

    void play();

    void pause3();

    void setTitle(String str);

    void skip();
}
