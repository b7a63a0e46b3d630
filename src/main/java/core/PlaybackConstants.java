package core;

/**
 * The start flags that the player service keeps: none.
 */
public final class PlaybackConstants {
    public static final int DEFAULT_FLAGS = 0;
}
