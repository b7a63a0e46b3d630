/*
 * Pairs a cached value with an absolute expiry time, counted in epoch milliseconds from
 * construction plus ttl.
 */
package app.ui3;

import cache.CachedValue;

public final class ExpiringEntry {

	public final long expiresAt;

	public final CachedValue value;

	public ExpiringEntry(CachedValue val, long ttl) {
		expiresAt = System.currentTimeMillis() + ttl;
		value = val;
	}

}
