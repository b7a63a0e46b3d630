package app.musicplayer.cache;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * The strongly held part of the image memory cache: bitmaps by key, trimmed when memory runs low.
 */
public interface ImageCache {
    CacheValue getCachedBitmap(CacheKey cacheKey);

    void putBitmapInCache(CacheKey cacheKey, Bitmap bitmap, Map extras);

    void trimCache(int level);

    /** The bitmap cached under the key, or null. */
    default CacheValue get(CacheKey cacheKey) {
        return getCachedBitmap(cacheKey);
    }
}
