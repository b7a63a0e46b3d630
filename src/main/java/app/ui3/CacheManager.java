/*
 * Keeps one process-wide LruCache that holds up to 60 entries, since each entry counts as size 1
 * by default, and clears it while holding the cache's own lock.
 */
package app.ui3;

import android.util.LruCache;


import org.schabi.newpipe.extractor.InfoItem;

public final class CacheManager {
    public static final CacheManager instance;
    public static final LruCache cache;

    static {
        // read only so that the settings class is initialized
        instance = new CacheManager();
        cache = new LruCache(60);
    }

    public static void clearCache() {
        LruCache cache = CacheManager.cache;
        synchronized (cache) {
            cache.evictAll();
        }
    }

    /**
     * Joins the parts with no separator, so id 7, suffix "_p" and type STREAM give "7_pSTREAM".
     */
    public static String cacheKey(int id, String suffix, InfoItem.InfoType kind) {
        return id + suffix + kind.toString();
    }
}
