package app.ui3;

import android.util.Log;

/**
 * The screens' usage events. The analytics service that took them is not part of the app (Firebase
 * analytics is not served here), so each event is handed to the Android log.
 */
public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public static void logEvent(String event) {
        Log.i(AppContext.TAG, String.valueOf(event));
    }

    /** The same event log under the name some screens call. */
    public static void log(String event) {
        logEvent(event);
    }
}
