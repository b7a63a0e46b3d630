package app.extractor;

import android.content.SharedPreferences;

/**
 * Helpers that several parts share: the hook for failures that no observer can take, the
 * preferences that the web view settings read (opened on first use), and clamping a value into a
 * range.
 */
public final class HtmlUtils {
    /** Opened on first use by app.util4.ViewUtils.wrapWebViewClient, under this class's lock. */
    public static SharedPreferences preferences;

    private HtmlUtils() {
    }

    /**
     * A failure that no observer can take any more: its stack trace is printed and it goes to the
     * current thread's uncaught-exception handler.
     */
    public static void reportError(Throwable error) {
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }

    /** The value kept within min and max: clamp(30, 10, 25) gives 25. */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
