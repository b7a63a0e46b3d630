package core;

import java.util.ArrayList;

/**
 * The registry that the app's screens add their callbacks to, made once under the app's flag
 * config; a screen removes its callbacks when it closes.
 */
public final class ListenerRegistry {
    /** The flag config (app.ui3.FlagConfig) that the registry was made under. */
    public final Object config;
    public final ArrayList listeners = new ArrayList();

    public ListenerRegistry(Object config) {
        this.config = config;
    }
}
