package json;

import java.util.LinkedHashMap;

/**
 * A JSON object read from a response: its members by name. A member that is missing or of another
 * kind reads as an empty object or list, or as the given default, so that a path can be followed
 * without checks.
 */
public class JsonMap extends LinkedHashMap<String, Object> {
    public JsonMap getObject(String key) {
        Object value = get(key);
        return value instanceof JsonMap ? (JsonMap) value : new JsonMap();
    }

    public JsonList getArray(String key) {
        Object value = get(key);
        return value instanceof JsonList ? (JsonList) value : new JsonList();
    }

    public String getString(String key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }
}
