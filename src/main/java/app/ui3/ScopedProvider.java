/*
 * Memoizing Provider: on the first get it calls the wrapped provider and caches the result, and
 * later calls return the cache. Volatile fields and double-checked locking keep concurrent callers
 * from computing twice once the cache is filled. provider must be set before the first get.
 */
package app.ui3;

public final class ScopedProvider
        implements Provider {
    /**
     * Private sentinel for "not computed yet", so a null result can still be cached.
     */
    public static final Object UNSET = new Object();
    public volatile Provider provider;
    public volatile Object value = UNSET;

    @Override
    public final Object get() {
        Object value1 = value;
        Object value2 = UNSET;
        if (value1 == value2) {
            synchronized (this) {
                value1 = value;
                // double check
                if (value1 == value2) {
                    value1 = provider.get();
                    Object current = value;
                    // A recursive get made from inside provider.get() would already have stored a
                    // value. A different result here means a dependency cycle.
                    if (current != value2 && current != value1) {

                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + value1 + ". This is likely due to a circular dependency.");
                    }
                    value = value1;
                    // The provider is released after caching; later calls never need it because
                    // value is no longer UNSET.
                    provider = null;
                }
            }
        }
        return value1;
    }
}
