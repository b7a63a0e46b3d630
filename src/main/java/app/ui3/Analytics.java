package app.ui3;

import android.os.Bundle;
import android.util.Log;

import analytics.EventLogger;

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

    /** An event with the parameters that the given logger puts in its bundle. */
    public static void logEvent(String event, EventLogger params) {
        Bundle bundle = new Bundle();
        params.onLogCreate(bundle);
        Log.i(AppContext.TAG, event + " " + bundle);
    }

    /** The same event log under the name some screens call. */
    public static void log(String event) {
        logEvent(event);
    }
}
