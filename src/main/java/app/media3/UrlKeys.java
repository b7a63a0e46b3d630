package app.media3;

import java.net.URI;

/**
 * The key under which SourceResolver2 files a link's handler: the link's host, without a leading
 * "www.", or an empty key when the link has no host.
 */
public final class UrlKeys {
    private UrlKeys() {
    }

    public static String keyFor(String url) {
        String host;
        try {
            host = new URI(url.trim()).getHost();
        } catch (Exception e) {
            return "";
        }
        if (host == null) {
            return "";
        }
        return host.startsWith("www.") ? host.substring(4) : host;
    }
}
