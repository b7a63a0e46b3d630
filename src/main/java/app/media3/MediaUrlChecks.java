/*
 * Tells whether a URL string's path looks like media by testing it against two fixed endings and
 * one fixed substring. Null or empty strings and URLs whose parsed path is null give false.
 */
package app.media3;

import static strings.StringDecoder.decode;
import static strings.StringDecoder.table;

import android.net.Uri;
import android.util.LruCache;

import java.util.concurrent.TimeUnit;

public abstract class MediaUrlChecks {
    public static final int DEFAULT_STATE = 0;

    private static final long OUTDATED_MEDIA_URL_THRESHOLD_MILLIS = TimeUnit.DAYS.toMillis(
            2);

    /**
     * Holds at most four entries and evicts the least recently used one first.
     */
    private static final LruCache<String, Object> STATE_CACHE = new LruCache<>(4);

    public static boolean isMediaUrl(final String str) {
        if (str != null && str.length() != 0) {
            final String path = Uri.parse(str).getPath();
            if (path != null) {
                return path.endsWith(decode(-437851918896244L, table))
                        || path.endsWith(decode(-437877688700020L, table))
                        || path.contains(decode(-437899163536500L, table));
            }
        }
        return false;
    }

}
