package app.util;

/**
 * A stored key with its use count, or a null count for a key that has none yet.
 */
public final class CountedKey {
    public final Object key;
    public final Object count;

    public CountedKey(Object key, Object count) {
        this.key = key;
        this.count = count;
    }
}
