package core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import app.ui3.PreferenceStore;
import app.ui3.ProgressListener2;
import strings.StringDecoder;

/**
 * The floating player's settings, kept in their own preferences file: the floating width, which
 * the size broadcast sets and reset clears, and how often the player was minimized. Listeners
 * hear each width change.
 */
public final class PlayerSettings {
    public static final int DEFAULT_WIDTH = 0;

    public final Context context;
    public final SharedPreferences preferences;
    public final ArrayList listeners = new ArrayList();
    public int floatingWidthDp;
    public int minimizedCount;

    public PlayerSettings(Context context, PreferenceStore store) {
        this.context = context;
        this.preferences = store.prefs;
        this.floatingWidthDp = preferences.getInt(widthKey(), DEFAULT_WIDTH);
    }

    /** Drops the stored width, so the player goes back to its default size, and tells the listeners. */
    public void reset() {
        floatingWidthDp = DEFAULT_WIDTH;
        preferences.edit().remove(widthKey()).apply();
        synchronized (listeners) {
            for (Object listener : listeners) {
                ((ProgressListener2) listener).onProgress(DEFAULT_WIDTH);
            }
        }
    }

    private static String widthKey() {
        return StringDecoder.decode(-1820328877034612L, StringDecoder.table);
    }
}
