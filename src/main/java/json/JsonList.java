package json;

import java.util.ArrayList;

/**
 * A JSON array read from a response; an element that is missing or not an object reads as an
 * empty object.
 */
public class JsonList extends ArrayList<Object> {
    public JsonMap getObjectAt(int index) {
        Object value = index >= 0 && index < size() ? get(index) : null;
        return value instanceof JsonMap ? (JsonMap) value : new JsonMap();
    }
}
