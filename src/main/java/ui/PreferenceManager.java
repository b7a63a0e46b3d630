package ui;

import android.content.SharedPreferences;

import app.ui3.AppContext;

/**
 * Keeps the app's settings (the default preferences) where AppContext's readers find them;
 * AppContainer holds one in preferenceSlot, and refresh reads them again.
 */
public final class PreferenceManager {
    public static void refresh() {
        SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(AppContext.getContext());
        AppContext.prefs = prefs;
        AppContext.preferences = prefs;
        AppContext.defaultPrefs = prefs;
    }
}
