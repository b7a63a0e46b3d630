package app.resolver;

/**
 * Shared default instance of the cache store.
 */
public final class DefaultSource extends CacheStore {
    
    /**
     * Shared instance built with variant 0; other variants need their own instance.
     */
    public static final DefaultSource INSTANCE = new DefaultSource(0);
    
    public DefaultSource(int variant) {
        super(variant);
    }
}
