/*
 * An immutable Map that is always empty. Every query reports absence, the entry, key and value
 * views return shared empty singletons, and clear, put, putAll and remove throw
 * UnsupportedOperationException with a decoded message. Equality and hashing follow the Map
 * contract for an empty map. Because it is Serializable, it can be stored with serialized state.
 */
package app.ui3;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import strings.StringDecoder;

public final class EmptyMap implements Map, Serializable {
    public static final EmptyMap INSTANCE = new EmptyMap();

    /**
     * Throws even though the map is already empty, like the other mutators below.
     */
    @Override // java.util.Map
    public final void clear() {
        String[] keys = StringDecoder.keys;
        throw new UnsupportedOperationException(StringDecoder.decode(-1689306604702836L, keys));
    }

    @Override // java.util.Map
    public final boolean containsKey(Object key) {
        return false;
    }

    @Override // java.util.Map
    public final boolean containsValue(Object value) {
        return false;
    }

    @Override // java.util.Map
    public final Set entrySet() {
        return EmptySet.INSTANCE;
    }

    @Override // java.util.Map
    public final boolean equals(Object other) {
        // Any Map whose isEmpty() is true compares equal, for example a new HashMap, as the Map
        // contract requires.
        return (other instanceof Map) && ((Map) other).isEmpty();
    }

    @Override // java.util.Map
    public final Object get(Object key) {
        return null;
    }

    /**
     * 0 is the hash of every empty Map, which keeps hashCode consistent with equals.
     */
    @Override // java.util.Map
    public final int hashCode() {
        return 0;
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return true;
    }

    @Override // java.util.Map
    public final Set keySet() {
        return EmptySet.INSTANCE;
    }

    @Override // java.util.Map
    public final Object put(Object key, Object value) {
        String[] keys = StringDecoder.keys;
        throw new UnsupportedOperationException(StringDecoder.decode(-1689529943002228L, keys));
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        String[] keys = StringDecoder.keys;
        throw new UnsupportedOperationException(StringDecoder.decode(-1689753281301620L, keys));
    }

    @Override // java.util.Map
    public final Object remove(Object key) {
        String[] keys = StringDecoder.keys;
        throw new UnsupportedOperationException(StringDecoder.decode(-1689976619601012L, keys));
    }

    @Override // java.util.Map
    public final int size() {
        return 0;
    }

    @Override
    public final String toString() {
        String[] keys = StringDecoder.keys;
        return StringDecoder.decode(-1690199957900404L, keys);
    }

    @Override // java.util.Map
    public final Collection values() {
        return EmptyList.INSTANCE;
    }
}
