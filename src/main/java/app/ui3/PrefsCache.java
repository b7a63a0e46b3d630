/*
 * Wraps a SharedPreferences instance with a dirty flag and a last-sync time, and holds a shared
 * default PlayerListenerAdapter that is built once when the class loads.
 */
package app.ui3;

import android.content.SharedPreferences;

import strings.StringDecoder;

public final class PrefsCache {
    public static final PlayerListenerAdapter DEFAULT_TAG;
    public final SharedPreferences prefs;
    public boolean dirty;
    public long lastSync = (long) -1;

    static {
        StringDecoder.resolve(-1897797202152564L);
        DEFAULT_TAG = new PlayerListenerAdapter(29);
    }

    public PrefsCache(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }
}
