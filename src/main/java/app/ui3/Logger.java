package app.ui3;

import android.util.Log;

/**
 * The screens' log: messages and caught errors go to the Android log; getValue reads a stored
 * setting, as AppUtils does.
 */
public final class Logger {
    private Logger() {
    }

    public static String getValue(String key, String defaultValue) {
        return AppUtils.getPref(key, defaultValue);
    }

    public static void log(String message) {
        Log.i(AppContext.TAG, String.valueOf(message));
    }

    /** Logs the message with the value it is about; a Throwable is logged with its stack. */
    public static void log(String message, Object value) {
        if (value instanceof Throwable) {
            Log.w(AppContext.TAG, String.valueOf(message), (Throwable) value);
        } else {
            Log.i(AppContext.TAG, message + ": " + value);
        }
    }

    public static void error(String message, Throwable error) {
        AppUtils.reportError(message, error);
    }
}
