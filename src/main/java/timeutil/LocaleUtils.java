package timeutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Upload dates as times. */
public final class LocaleUtils {

    /** The epoch milliseconds of an upload date written as a year-month-day date; -1 for any other text. */
    public static long toMillis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime();
        } catch (ParseException | RuntimeException e) {
            return -1;
        }
    }
}
