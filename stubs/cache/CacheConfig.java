package cache;

/**
 * Stand-in for Firebase Crashlytics' session settings (not served here): how many custom
 * exceptions a session keeps.
 */
public final class CacheConfig {
    public final int maxCustomExceptionEvents;

    public CacheConfig(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
