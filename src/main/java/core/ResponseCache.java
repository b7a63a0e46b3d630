package core;

import android.util.LruCache;

/**
 * Recent responses by request key; emptied whenever the request headers (cookies, restricted
 * mode) change, since its entries were fetched with the old ones.
 */
public final class ResponseCache {
    public static final LruCache<String, Object> cache = new LruCache<>(50);

    public static void clear() {
        synchronized (cache) {
            cache.evictAll();
        }
    }
}
