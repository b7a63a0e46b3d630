package app.ui3;

import android.text.format.DateUtils;

/**
 * Small checks and formatting that the player screens share.
 */
public final class Helpers {
    private Helpers() {
    }

    /** Equal when both are null or the first equals the second. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Thrown where a value that must be present is missing. */
    public static void throwNull() {
        throw new NullPointerException();
    }

    /** A duration in seconds as the player shows it, MM:SS or H:MM:SS. */
    public static String formatDuration(long seconds) {
        return DateUtils.formatElapsedTime(seconds);
    }
}
