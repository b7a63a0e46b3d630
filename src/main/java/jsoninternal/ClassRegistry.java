package jsoninternal;

import java.util.HashMap;
import java.util.Map;

/**
 * The wrapper class of each primitive type, so that a value parsed for a primitive class can be
 * cast through its wrapper; other classes have no entry and are used as they are.
 */
public final class ClassRegistry {
    public static final Map<Class<?>, Class<?>> instances = new HashMap<>();

    static {
        Class<?>[] wrappers = {Boolean.class, Byte.class, Character.class, Short.class, Integer.class, Long.class,
                Float.class, Double.class, Void.class};
        for (Class<?> wrapper : wrappers) {
            try {
                instances.put((Class<?>) wrapper.getField("TYPE").get(null), wrapper);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private ClassRegistry() {
    }
}
