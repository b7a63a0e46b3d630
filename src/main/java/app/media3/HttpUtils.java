/*
 * Provides small HTTP helpers: reading a body length from a response's status and headers, parsing
 * numbers with a clearer error, and sending a request through HttpClient with the caller's headers
 * plus three fixed ones.
 */
package app.media3;

import android.text.TextUtils;

import app.resolver.HttpResponse;
import app.text.MediaUtils;
import strings.StringDecoder;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class HttpUtils {
    /**
     * Group 1 of this pattern is read as the length of a 206 response.
     */
    public static final Pattern CONTENT_RANGE_PATTERN =
            Pattern.compile(StringDecoder.decode(-440463259012212L, StringDecoder.table));

    /**
     * Returns the parsed length header for 200 and group 1 of the range header for 206. Other
     * codes from 200 to 400 (for example 304) give 0 and all others (for example 404) give -1,
     * while a 200 or 206 whose header is missing or unmatched also gives 0.
     */
    public static long getContentLength(HttpResponse resp) {
        String[] t = StringDecoder.table;
        int code = resp.statusCode;
        if (code == 200) {
            String cl = resp.getHeader(StringDecoder.decode(-439462531632244L, t));
            if (!TextUtils.isEmpty(cl)) return parseLong(cl);
        } else if (code == 206) {
            String cr = resp.getHeader(StringDecoder.decode(-439634330324084L, t));
            if (!TextUtils.isEmpty(cr)) {
                Matcher m = CONTENT_RANGE_PATTERN.matcher(cr);
                if (m.find()) return parseLong(m.group(1));
            }
        } else if (code >= 200 && code <= 400) {
            return 0;
        } else {
            return -1;
        }
        return 0;
    }

    /**
     * A bad number, null included, is rethrown as RuntimeException with the offending text
     * appended to a decoded message.
     */
    public static long parseLong(String s) {
        try {
            return Long.valueOf(s).longValue();
        } catch (NumberFormatException e) {
            String[] t = StringDecoder.table;
            throw new RuntimeException(MediaUtils.appendTwo(new StringBuilder(), StringDecoder.decode(-439526956141684L, t), s));
        }
    }

    /**
     * Each value of a multi-valued header becomes its own Header, null lists are skipped, and the
     * three fixed headers are appended after the caller's. The URL travels in options.body.
     */
    public static HttpResponse buildRequest(String url, Map<String, List<String>> headers) {
        LinkedList<Header> reqHeaders = new LinkedList<>();
        if (headers != null) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry.getValue() != null) {
                    for (String v : entry.getValue()) {
                        reqHeaders.add(new Header(entry.getKey(), v));
                    }
                }
            }
        }
        String[] t = StringDecoder.table;
        reqHeaders.add(new Header(StringDecoder.decode(-439694459866228L, t), StringDecoder.decode(-439720229670004L, t)));
        reqHeaders.add(new Header(StringDecoder.decode(-439763179342964L, t), StringDecoder.decode(-439810423983220L, t)));
        reqHeaders.add(new Header(StringDecoder.decode(-440334409993332L, t), StringDecoder.decode(-440403129470068L, t)));
        StreamOptions options = new StreamOptions();
        options.headers.addAll(reqHeaders);
        options.type = StringDecoder.decode(-440441784175732L, t);
        options.body = url;
        return new HttpClient().execute(options);
    }
}
