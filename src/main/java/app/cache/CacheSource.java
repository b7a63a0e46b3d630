/*
 * Four places a cached result can come from, ranging from memory cache to network.
 */
package app.cache;

public enum CacheSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK
}
