package cache;

/**
 * The content country that the extractors ask for, by its country code (empty when the system
 * locale names none).
 */
public final class MemoryCache {
    public final String countryCode;

    public MemoryCache(String countryCode) {
        this.countryCode = countryCode;
    }
}
