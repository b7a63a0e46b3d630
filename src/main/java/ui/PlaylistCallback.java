package ui;

/**
 * The side that a playlist row reports its loaded tracks to.
 */
public interface PlaylistCallback {
}
