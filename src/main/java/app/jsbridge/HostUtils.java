/*
 * Reduces a URL to its lowercase host, which UrlFilter.matchesAny compares against domain sets.
 */
package app.jsbridge;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

import strings.StringDecoder;

public abstract class HostUtils {
    public static final Locale englishLocale;

    public static String extractHost(String url) throws URISyntaxException {
        String lowercaseUrl = url.toLowerCase(englishLocale);
        // Cut the URL at the first slash after the scheme
        int slashIndex = lowercaseUrl.indexOf(47, 8);
        if (slashIndex != -1) {
            lowercaseUrl = lowercaseUrl.substring(0, slashIndex);
        }
        String host = new URI(lowercaseUrl).getHost();
        // When URI finds no host, the truncated lowercase string itself is returned.
        if (host == null) {
            return lowercaseUrl;
        }
        // A host that starts with the decoded prefix loses its first four characters.
        return host.startsWith(StringDecoder.decode(-2360128956730484L, StringDecoder.table)) ? host.substring(4) : host;
    }

    static {
        englishLocale = Locale.ENGLISH;
    }
}
