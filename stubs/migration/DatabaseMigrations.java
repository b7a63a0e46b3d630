package migration;

/**
 * Replacement for the NewPipe extractor's lookup of time-ago patterns by language (not served
 * here). No language's patterns ship with it, so every lookup finds none and the caller makes no
 * parser.
 */
public final class DatabaseMigrations {
    private DatabaseMigrations() {
    }

    /** The patterns of the language and country codes; null, as none are held. */
    public static Object find(String languageCode, String countryCode) {
        return null;
    }
}
