package app.ui3;

import android.content.SharedPreferences;
import android.util.Log;

/**
 * Reads the string settings that the app's config and screens look up by key, and logs the
 * errors that the screens and tasks catch and carry on after.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** The stored string under the key, or the given default while nothing is stored (or before the app starts). */
    public static String getPref(String key, String defaultValue) {
        SharedPreferences preferences = AppContext.getPreferences();
        return preferences == null ? defaultValue : preferences.getString(key, defaultValue);
    }

    public static void reportError(String message, Throwable error) {
        Log.e(AppContext.TAG, String.valueOf(message), error);
    }

    public static void logError(String message) {
        Log.e(AppContext.TAG, String.valueOf(message));
    }

    public static void logError(String message, Throwable error) {
        reportError(message, error);
    }

    /** Logs from a background thread, so the caller on the main thread does not wait on it. */
    public static void saveErrorReportInBackground(String message, Throwable error) {
        AppContext.runInBackground(() -> reportError(message, error));
    }
}
