package clientmetrics;

/**
 * Bytes in the event cache and its limit.
 */
public final class CacheSize {
    public final long currentCacheSizeBytes;
    public final long maxCacheSizeBytes;

    public CacheSize(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }
}
