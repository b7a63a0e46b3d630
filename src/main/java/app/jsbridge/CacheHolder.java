/*
 * Holds one shared WebCacheLoader, built with argument 2 and its requested flag cleared.
 */
package app.jsbridge;

public abstract class CacheHolder {

    public static final WebCacheLoader DEFAULT_CACHE;

    static {
        WebCacheLoader loader = new WebCacheLoader(2);
        loader.requested = false;
        DEFAULT_CACHE = loader;
    }

}
