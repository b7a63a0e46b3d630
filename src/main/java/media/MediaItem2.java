package media;

import java.util.List;

/**
 * Base of the media streams that extractors collect; a list takes a stream once, equal streams
 * counting as one.
 */
public abstract class MediaItem2 {

    /** Whether the list already holds a stream equal to item; a null item or list holds none. */
    public static boolean containedIn(MediaItem2 item, List list) {
        if (item == null || list == null) {
            return false;
        }
        for (Object other : list) {
            if (item.equals(other)) {
                return true;
            }
        }
        return false;
    }
}
