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
}
