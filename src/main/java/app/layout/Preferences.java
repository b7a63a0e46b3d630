package app.layout;

/**
 * Base of the holders of a site's fixed option lists; also holds the page layer's request
 * executor and locale stores, set at start.
 */
public abstract class Preferences {
    public static Object httpExecutor;
    public static Object dataStore;
    public static Object dataClient;
}
