/*
 * Abstract base for site handlers that decides whether a URI belongs to the handler before fetch
 * is used. matches checks the host against host and then extraHosts, and only after a host match
 * tests the request URI against pathPatterns.
 */
package app.media3;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

import org.json.JSONException;

import app.model.VideoInfo;

public abstract class HostMatcher {
    public final String host;
    public final String[] pathPatterns;

    public String[] extraHosts;

    public String pathPattern;

    public HostMatcher(String str, String... strArr) {
        this.host = str.toLowerCase();
        this.pathPatterns = strArr;
    }

    /**
     * True for an exact case-insensitive match or for a subdomain on a dot boundary. Example:
     * a.example.com against example.com gives a length difference of 2, and index 1 is a dot, so
     * the result is true. myexample.com also gives 2, but index 1 is y, so it is false.
     */
    public static boolean hostMatches(String str, String str2) {
        str = str.toLowerCase();
        str2 = str2.toLowerCase();
        int length = str.length() - str2.length();
        return length > 0 ? str.endsWith(str2) && str.charAt(length + (-1)) == '.' : str.equals(str2);
    }

    public abstract VideoInfo fetch(URI uri, Map map) throws IOException, JSONException;

    public final boolean matches(URI uri) {
        String requestUri = UrlUtils.getRequestUri(uri);
        String host = uri.getHost();
        boolean z = hostMatches(host, this.host);
        int i = 0;
        while (true) {
            if (z) {
                break;
            }
            String[] strArr = this.extraHosts;
            if (strArr == null || i >= strArr.length) {
                break;
            }
            z = hostMatches(host, strArr[i]);
            i++;
        }
        if (z) {
            // String.matches requires each pattern to match the whole request URI, not just part
            // of it.
            for (String str : this.pathPatterns) {
                if (requestUri.matches(str)) {
                    return true;
                }
            }
        }
        return false;
    }
}
