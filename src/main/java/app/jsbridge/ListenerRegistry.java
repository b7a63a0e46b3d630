/*
 * Plain data holder: a weak-keyed listener map plus enabled and closed flags.
 */
package app.jsbridge;

import java.util.WeakHashMap;

public final class ListenerRegistry {
    public WeakHashMap listeners;

    public boolean enabled;

    public boolean closed;
}
