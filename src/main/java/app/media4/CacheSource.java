package app.media4;

/**
 * Where a VideoInfo's result came from; a new VideoInfo starts as UNKNOWN.
 */
public enum CacheSource {
    UNKNOWN, NETWORK, ADDON, CACHE, DISTRIBUTE
}
