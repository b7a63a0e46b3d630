/*
 * Holds one shared, mutable, untyped list, created at class load.
 */
package app.jsbridge;

import java.util.ArrayList;

public abstract class ItemRegistry {
    public static final ArrayList items = new ArrayList();
}
