package support;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the small property maps of field descriptors.
 */
public final class MapHelper {
    private MapHelper() {
    }

    public static HashMap singleEntry(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static Map unmodifiable(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
