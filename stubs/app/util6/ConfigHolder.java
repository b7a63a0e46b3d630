package app.util6;

/**
 * Stand-in for Firebase Performance's settings resolver (not served here): one shared instance,
 * holding nothing.
 */
public final class ConfigHolder {
    private static final ConfigHolder instance = new ConfigHolder();

    public static ConfigHolder getInstance() {
        return instance;
    }
}
