package prefs;

import android.content.SharedPreferences;

/**
 * One stored preference read once and kept: the preferences it is read from, the value once
 * loaded, and whether it has been.
 */
public final class CachedPreference {
    public final SharedPreferences preferences;
    public Object value;
    public boolean loaded;

    public CachedPreference(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
