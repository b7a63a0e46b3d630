/*
 * Keeps a header map and copies the value under its cookie key, when that key is present, into
 * cookie.
 */
package app.media3;

import java.util.Map;
import java.util.regex.Pattern;

public final class RequestConfig {

    public String cookie;
    public final Pattern pattern = InstagramExtractor.base64Pattern;
    public final Map headers;

    public RequestConfig(InstagramExtractor parent, Map headers) {
        this.headers = headers;
        if (headers.containsKey("cookie")) {
            cookie = (String) headers.get("cookie");
        }
    }
}
