/*
 * Pairs a cache policy with a SizeValue built from the given int and zero; equality and hashing
 * ignore both fields, so any two CacheKey objects match.
 */
package app.cache;

import app.size.SizeValue;

public final class CacheKey {
    public final CachePolicy cachePolicy;

    public final SizeValue sizeKey;

    public CacheKey(int i, CachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy;
        this.sizeKey = new SizeValue(i, 0);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CacheKey;
    }

    @Override
    public final int hashCode() {
        return CacheKey.class.hashCode();
    }
}
