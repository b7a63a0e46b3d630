package access;

import java.lang.reflect.AccessibleObject;

/**
 * Opens non-public constructors, fields and methods for reflective use; DEFAULT is the one that
 * the Gson type adapters share.
 */
public class AccessorRegistry {
    public static final AccessorRegistry DEFAULT = new AccessorRegistry();

    public void makeAccessible(AccessibleObject accessibleObject) {
        accessibleObject.setAccessible(true);
    }
}
