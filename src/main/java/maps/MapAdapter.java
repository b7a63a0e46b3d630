package maps;

import com.google.gson.internal.ObjectConstructor;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Gson's constructor of a map type, {@code kind} selects which: 3 a map whose keys are not strings
 * (a LinkedHashMap), 4 a concurrent navigable map (a ConcurrentSkipListMap).
 */
public class MapAdapter implements ObjectConstructor {
    public final int kind;

    public MapAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 4:
                return new ConcurrentSkipListMap();
            case 3:
                return new LinkedHashMap();
            default:
                throw new UnsupportedOperationException(String.valueOf(kind));
        }
    }
}
