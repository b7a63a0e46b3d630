package app.musicplayer.cache;

import android.util.LruCache;

import app.core2.RequestWrapper;
import app.media.MediaManager;

/**
 * The least-recently-used map of the strong image cache, sized by each entry's byte count. An
 * entry it evicts goes on in the weak cache that its owner holds as {@code primary}.
 */
public final class BitmapLruCache extends LruCache<CacheKey, CacheEntry> {
    private final RequestWrapper owner;

    public BitmapLruCache(int maxSize, RequestWrapper owner) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(CacheKey key, CacheEntry value) {
        return value.size;
    }

    @Override
    protected void entryRemoved(boolean evicted, CacheKey key, CacheEntry oldValue, CacheEntry newValue) {
        if (oldValue.bitmap != null) {
            ((MediaManager) owner.primary).put(key, oldValue.bitmap, oldValue.extras, oldValue.size);
        }
    }
}
