package app.extractor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The cookie jar that ExtractorFactory installs on the site APIs' client: cookies are kept per
 * host in one store that all jars share, and handed on to the jar that the client had before.
 */
public final class HostCookieJar implements CookieJar {
    /** The cookies of each host, shared by every jar. */
    public static final HashMap<String, List<Cookie>> shared = new HashMap<>();

    public CookieJar delegate;

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        synchronized (shared) {
            List<Cookie> kept = new ArrayList<>();
            List<Cookie> old = shared.get(url.host());
            if (old != null) {
                // A cookie of the same name, domain and path replaces the one kept before.
                for (Cookie cookie : old) {
                    boolean replaced = false;
                    for (Cookie fresh : cookies) {
                        replaced |= fresh.name().equals(cookie.name()) && fresh.domain().equals(cookie.domain())
                                && fresh.path().equals(cookie.path());
                    }
                    if (!replaced) {
                        kept.add(cookie);
                    }
                }
            }
            kept.addAll(cookies);
            shared.put(url.host(), kept);
        }
        if (delegate != null) {
            delegate.saveFromResponse(url, cookies);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        synchronized (shared) {
            List<Cookie> kept = shared.get(url.host());
            if (kept != null) {
                for (Cookie cookie : kept) {
                    if (cookie.expiresAt() > now && cookie.matches(url)) {
                        result.add(cookie);
                    }
                }
            }
        }
        if (delegate != null) {
            result.addAll(delegate.loadForRequest(url));
        }
        return result;
    }
}
