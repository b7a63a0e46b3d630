package registry;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * The app's services by type, as the extractors look them up: each type's one instance, the one
 * that the class keeps in its static INSTANCE field or else one made from its no-argument
 * constructor on the first request, and the same object on every later one.
 */
public final class ServiceRegistry {
    /** The one registry, that the static service slots of HttpClient2 and MediaUtils hold. */
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    private final HashMap<Class<?>, Object> services = new HashMap<>();

    public synchronized Object get(Class<?> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                Field field = type.getField("INSTANCE");
                if (Modifier.isStatic(field.getModifiers()) && type.isAssignableFrom(field.getType())) {
                    service = field.get(null);
                }
            } catch (NoSuchFieldException e) {
                // no kept instance: one is made below
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (service == null) {
                try {
                    service = type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("no service " + type.getName(), e);
                }
            }
            services.put(type, service);
        }
        return service;
    }
}
