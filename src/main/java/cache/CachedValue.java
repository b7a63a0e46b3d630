package cache;

/**
 * A cached JSON payload with the time it was stored and how long it stays fresh. It is itself
 * written to the disk store as JSON, so both times travel with the payload; a negative lifetime
 * never expires.
 */
public final class CachedValue {
    public final String data;
    public final long createdAt;
    public final long lifetime;

    public CachedValue(String data, long lifetime) {
        this.data = data;
        this.lifetime = lifetime;
        this.createdAt = System.currentTimeMillis();
    }

    public boolean isExpired() {
        return lifetime >= 0 && System.currentTimeMillis() > createdAt + lifetime;
    }
}
