package ui;

/**
 * Where a playlist row gets its playlist's tracks; PlaylistLoader is the one that holds them.
 */
public interface PlaylistRepository {
}
