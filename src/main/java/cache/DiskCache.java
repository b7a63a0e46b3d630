package cache;

/**
 * The content language that the extractors ask for: a language code and a country code, either of
 * which may be empty.
 */
public final class DiskCache {
    public final String languageCode;
    public final String countryCode;

    public DiskCache(String languageCode, String countryCode) {
        this.languageCode = languageCode;
        this.countryCode = countryCode;
    }

    /** The language code, under the name the time-ago lookup reads it by. */
    public String getName() {
        return languageCode;
    }

    /** The country code, under the name the time-ago lookup reads it by. */
    public String getKey() {
        return countryCode;
    }

    /** The language that a code such as "en-GB" names; a code without '-' names no country. */
    public static DiskCache of(String code) {
        int dash = code.indexOf('-');
        return dash < 0 ? new DiskCache(code, "") : new DiskCache(code.substring(0, dash), code.substring(dash + 1));
    }
}
