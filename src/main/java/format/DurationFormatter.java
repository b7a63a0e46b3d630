package format;

import android.text.format.DateUtils;

/**
 * Formats a duration given in milliseconds as elapsed time (minutes and seconds, with hours
 * first from an hour up).
 */
public final class DurationFormatter {

    private DurationFormatter() {
    }

    public static String format(long millis) {
        return DateUtils.formatElapsedTime(millis / 1000L);
    }
}
