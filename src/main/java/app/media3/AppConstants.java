package app.media3;

import java.util.concurrent.TimeUnit;

import app.strings.StringDecoder;

/**
 * CACHE_PREFIX and KEY_FULL_TITLE are kept. The other calls in the initializer run, but their results are
 * discarded.
 */
public final class AppConstants implements AppConfig {
    public static final String CACHE_PREFIX;
    public static final String KEY_FULL_TITLE;

    static {
        KEY_FULL_TITLE = StringDecoder.lookup(-398900860488820L);
        String[] table = StringDecoder.table;
        StringDecoder.decode(-399055479311476L, table);
        TimeUnit.DAYS.toSeconds(30L);
        StringDecoder.lookup(-399137083690100L);
        StringDecoder.lookup(-399283112578164L);
        TimeUnit.MINUTES.toMillis(5L);
        CACHE_PREFIX = StringDecoder.decode(-399433436433524L, table);
    }
}
