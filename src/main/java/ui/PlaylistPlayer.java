package ui;

/**
 * The player that a playlist opens in, by the playlist's id.
 */
public interface PlaylistPlayer {
    void open(String id, boolean autoPlay);

    /** The next and the previous entry (the player bar's skip buttons). */
    void next();

    void previous();
}
