package video;

import java.util.List;

/**
 * The list that the video player plays next, with the item and position it starts at.
 */
public final class PlaybackQueue {
    public static List items;
    public static int index;
    public static int seekPosition;
}
