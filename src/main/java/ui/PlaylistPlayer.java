package ui;

/**
 * The player that a playlist opens in, by the playlist's id.
 */
public interface PlaylistPlayer {
    void open(String id, boolean autoPlay);
}
