package encoding;

import java.util.Collections;
import java.util.Map;

/**
 * Names one field of an encoded object, with its properties keyed by annotation type.
 */
public final class FieldInfo {
    public final String name;
    public final Map properties;

    public FieldInfo(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldInfo of(String name) {
        return new FieldInfo(name, Collections.emptyMap());
    }

    @Override
    public final String toString() {
        return "FieldInfo{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
