/*
 * Static helpers that build and send HTTP requests through the shared client in
 * AppConfig.instance. newRequest seeds each StreamOptions with a default type and the URL. If the
 * current thread holds a SearchKey, its value becomes the name. postForBody, sendAndGetLength and
 * resolveRedirect all start from newRequest and then override fields. buildHeaders supplies the
 * header list that callers pass in.
 */
package app.media3;

import static strings.StringDecoder.decode;
import static strings.StringDecoder.table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ai.AppConfig;
import app.resolver.HttpResponse;

public abstract class RequestHelper {
    /**
     * The pool has no core threads and at most 50 workers, each idling one second, plus a 50-slot
     * queue. When the workers and the queue are both full, CallerRunsPolicy runs the task on the
     * submitting thread instead of rejecting it.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 50, 1, TimeUnit.SECONDS,

            new LinkedBlockingDeque<Runnable>(50),
            new ThreadPoolExecutor.CallerRunsPolicy()
    );

    public static ArrayList buildHeaders(String referer, String userAgent) {
        ArrayList headers = new ArrayList();

        headers.add(new Header(decode(-421977719770228L, table), decode(-422046439246964L, table)));
        headers.add(new Header(decode(-422067914083444L, table), decode(-422097978854516L, table)));
        headers.add(new Header(decode(-422420101401716L, table), userAgent));

        // The list holds three headers without a referer and four with a non-empty one.
        if (StringUtils.isNotEmpty(referer)) headers.add(new Header(decode(-422467346041972L, table), referer));
        return headers;
    }

    public static StreamOptions newRequest(String url) {
        // The SearchKey is read from a ThreadLocal, so only requests built on the thread that set
        // it carry its value as the name.
        SearchKey searchKey = (SearchKey) ((ThreadLocal) AppConfig.instance.searchKeyLocal).get();

        StreamOptions request = new StreamOptions();
        request.type = decode(-422536065518708L, table);
        request.url = url;

        if (searchKey != null) {
            request.name = searchKey.value;
        }
        return request;
    }

    /**
     * Drops the query, then returns the text after the last dot only when that dot follows the
     * last slash and the last backslash. For example, a/b.c/file.mp4?x=1 gives mp4, while
     * a/b.c/file gives the fallback, because its only dot comes before the final slash.
     */
    public static String extractExtension(String url) {
        if (StringUtils.isEmpty(url)) return decode(-422896842771572L, table);

        int index = url.indexOf('?');
        if (index >= 0) url = url.substring(0, index);

        index = url.lastIndexOf('/');
        int lastIndex1 = url.lastIndexOf('\\');
        int lastIndex2 = url.lastIndexOf('.');

        if (lastIndex2 < index || lastIndex2 < lastIndex1) {
            return decode(-422901137738868L, table);
        }
        return url.substring(lastIndex2 + 1);
    }

    public static String postForBody(String url, List headers) {
        String method = decode(-422518885649524L, table);

        StreamOptions request = newRequest(url);
        request.type = method;
        request.body = null;

        if (headers != null) {
            request.headers.addAll(headers);
        }

        HttpResponse response = ((HttpClient) AppConfig.instance.client).execute(request);
        return (String) response.body;
    }

    public static Long sendAndGetLength(String targetUrl, boolean head, ArrayList headers) throws IOException {
        StreamOptions request = newRequest(targetUrl);
        request.type = decode(head ? -422643439701108L : -422664914537588L, table);
        request.headers.addAll(headers);
        // The body limit is zero because only the status and one header are read.
        request.maxBodyLength = 0;

        HttpResponse response = ((HttpClient) AppConfig.instance.client).execute(request);
        int status = response.statusCode;

        // Statuses 200 through 400 inclusive pass. Any other status throws with the status and
        // every sent header name and value in the message.
        if (status < 200 || status > 400) {
            StringBuilder headerLines = new StringBuilder();
            for (Object obj : headers) {
                Header header = (Header) obj;
                headerLines.append(header.name + decode(-422716454145140L, table) + header.value + decode(-422729339047028L, table));
            }
            throw new IOException(decode(-422737928981620L, table) + status + decode(-422823828327540L, table) + headerLines.toString());
        }

        String lengthHeader = response.header(decode(-422832418262132L, table));
        // A missing or non-numeric length header yields 0, so a caller cannot tell an unknown size
        // from an empty one.
        if (lengthHeader == null) return 0L;

        Long length;
        try {
            length = Long.parseLong(lengthHeader);
        } catch (NumberFormatException ignored) {
            return 0L;
        }
        return length;
    }

    public static String resolveRedirect(String initialUrl) {
        HttpClient client = (HttpClient) AppConfig.instance.client;
        StreamOptions request = newRequest(null);
        request.maxBodyLength = 0;
        // Redirects are read by hand from the location header. The first normalized non-null
        // location is returned, and otherwise the initial URL is returned.
        request.followRedirects = false;

        String currentUrl = initialUrl;
        do {
            request.url = currentUrl;
            HttpResponse response = client.execute(request);

            currentUrl = UrlUtils.normalizeUrl(response.header(decode(-421900410358900L, table)));
            if (currentUrl != null) return currentUrl;

            int status = response.statusCode;
            if (status < 300 || status > 303 || currentUrl == null) break;
        } while (currentUrl != null);

        return initialUrl;
    }
}
