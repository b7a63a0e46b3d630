package settings;

import android.content.SharedPreferences;

/**
 * The preferences that a config fetch reads its stored values from (such as the last template
 * version), and the current settings name that the playlist rows read.
 */
public final class Settings {
    public static String current;
    public final SharedPreferences prefs;

    public Settings(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
