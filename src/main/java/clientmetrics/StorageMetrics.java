package clientmetrics;

/**
 * Storage figures of a metrics report.
 */
public final class StorageMetrics {
    public final CacheSize storageMetrics;

    public StorageMetrics(CacheSize storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
