package app.ui;

import strings.StringDecoder;

/**
 * Cache key built from value and kind. The label and flags fields do not take part in the hash.
 */
public final class CacheKey {
    public String label;
    public int flags;
    public ResultKind kind;
    public String value;

    public CacheKey(ResultKind kind, String value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final int hashCode() {
        // Both value and kind must be non-null, or hashCode throws.
        return this.value.hashCode() + this.kind.name().hashCode();
    }

    @Override
    public final String toString() {
        String[] table = StringDecoder.table;
        // The text includes the hash in hex, then the value, then the kind.
        return CacheKey.class.getSimpleName() + StringDecoder.decode(-2107082368552052L, table) + Integer.toHexString(hashCode()) + StringDecoder.decode(-2107090958486644L, table) + this.value + StringDecoder.decode(-2107121023257716L, table) + this.kind + StringDecoder.decode(-2107138203126900L, table);
    }
}
