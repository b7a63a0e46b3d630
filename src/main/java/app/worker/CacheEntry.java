package app.worker;

/**
 * One entry of an in-memory cache, filed under a string key.
 */
public class CacheEntry {
}
