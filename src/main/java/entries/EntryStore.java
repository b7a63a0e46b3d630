package entries;

import app.worker.CacheEntry;

/**
 * A store of cache entries by key.
 */
public interface EntryStore {
    void put(String key, CacheEntry entry);

    CacheEntry get(String key);

    boolean isEmpty();
}
