package app.parser;

import android.util.Patterns;

/**
 * Checks on the strings that the web clients are handed.
 */
public abstract class JsonParser {

    /** Whether the text is a web URL. */
    public static boolean isUrl(String text) {
        return text != null && Patterns.WEB_URL.matcher(text).matches();
    }

    /** Whether the host is the domain or one of its subdomains (HostMatcher's rule). */
    public static boolean hostMatches(String host, String domain) {
        return app.media3.HostMatcher.hostMatches(host, domain);
    }
}
