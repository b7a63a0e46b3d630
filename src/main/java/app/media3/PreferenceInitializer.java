/*
 * Holds a singleton and a static call that fetches the app context, touches the current
 * PlaylistTab, and reads one boolean, defaulting to true, from a fixed shared-preferences file.
 */
package app.media3;

import static strings.StringDecoder.decode;
import static strings.StringDecoder.table;

import android.content.Context;

import app.ui3.AppContext;

public final class PreferenceInitializer {

    public static final PreferenceInitializer INSTANCE = new PreferenceInitializer();

    // Reads the flag without using its value.
    public static void readPreference() {
        final Context context = AppContext.getContext();
        ((PlaylistTab) MediaUtils.tabHolder.get()).getClass();
        context.getSharedPreferences(decode(-398295270100084L, table), 0).getBoolean(decode(-398355399642228L, table), true);
    }


}
