/*
 * Extracts one downloadable format from a fetched page. extract sets the thumbnail from a selected
 * element and pulls a JSON object out of the HTML with RESPONSE_PATTERN. From that JSON it reads
 * the title, with a fallback, and the first URL of a nested array, which it passes to
 * fetchAndDeliver. fetchAndDeliver requests that URL with fixed headers and logs the status and
 * headers. It then takes the final URL and an integer size from a 200 reply, or from a second
 * request to the target of a 302. The result is stored on the VideoInfo as a single FormatInfo.
 */
package app.media3;

import static strings.StringDecoder.decode;
import static strings.StringDecoder.table;

import org.jsoup.nodes.Document;
import app.jsbridge.ExtractException;
import app.jsbridge.LogLevel;
import app.model.FormatInfo;
import app.model.VideoInfo;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class RedirectResolver extends HttpExtractor {

    /**
     * Group 2 of the first match is parsed as the JSON object in extract.
     */
    public static final Pattern RESPONSE_PATTERN = Pattern.compile(decode(-429352178617460L, table));;

    /**
     * Uses a fixed method and five fixed request properties, and sets no timeouts of its own.
     */
    public static HttpURLConnection openConnection(final String url) throws IOException {
        final URL url2 = new URL(url);
        final HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url2.openConnection());
        httpURLConnection.setRequestMethod(decode(-427492457778292L, table));
        httpURLConnection.addRequestProperty(decode(-427509637647476L, table), decode(-427556882287732L, table));
        httpURLConnection.addRequestProperty(decode(-427582652091508L, table), decode(-427629896731764L, table));
        httpURLConnection.addRequestProperty(decode(-428209717316724L, table), decode(-428244077055092L, table));
        httpURLConnection.addRequestProperty(decode(-428338566335604L, table), decode(-428407285812340L, table));
        httpURLConnection.addRequestProperty(decode(-428428760648820L, table), decode(-428458825419892L, table));
        return httpURLConnection;
    }

    /**
     * Needs a URL and a size. A 200 reply keeps the requested URL plus one header value, a 302
     * keeps only the redirect target, and any other code throws ExtractException. The list size
     * tells these two cases apart further down.
     */
    public static void fetchAndDeliver(final VideoInfo videoInfo, final String str) throws IOException {
        final List<FormatInfo> arrayList = new LinkedList<>();
        final HttpURLConnection connection = openConnection(str);
        connection.connect();
        final int responseCode = connection.getResponseCode();
        final Map<String, List<String>> headerFields = connection.getHeaderFields();
        final StringBuilder sb = new StringBuilder();
        // Only the first value of each named header goes into the log text, each followed by fixed
        // separators.
        for (final Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null && !entry.getValue().isEmpty()) {
                sb.append(entry.getKey());
                sb.append(decode(-427157450329204L, table));
                sb.append(entry.getValue().get(0));
                sb.append(decode(-427170335231092L, table));
            }
        }
        HttpClient2.log(LogLevel.INFO, decode(-427178925165684L, table), str, Integer.valueOf(responseCode), sb);
        final List<String> arrayList2 = new LinkedList<>();
        if (responseCode == 200) {
            arrayList2.add(str);
            // This value is later passed to Integer.parseInt, so a missing or non-numeric header
            // ends in an exception.
            arrayList2.add(connection.getHeaderField(decode(-427217579871348L, table)));
        } else {
            if (responseCode != 302) {
                throw new ExtractException(decode(-427320659086452L, table));
            }
            arrayList2.add(connection.getHeaderField(decode(-427282004380788L, table)));
        }
        // Three fixed values passed, with the URL and size, to HttpClient2.createFormat.
        final String concat = decode(-429223329598580L, table);
        final String concat2 = decode(-429240509467764L, table);
        final String concat3 = decode(-429257689336948L, table);
        String str2 = arrayList2.get(0);
        int parseInt;
        if (arrayList2.size() == 1) {
            // only the redirect target is known, so its size is read from a second request
            final HttpURLConnection connection2 = openConnection(arrayList2.get(0));
            connection2.connect();
            final int responseCode2 = connection2.getResponseCode();
            // The second request must answer 200; a further redirect is not followed, and the
            // exception message carries the code.
            if (responseCode2 != 200) {
                final StringBuilder sb2 = new StringBuilder();
                sb2.append(responseCode2);
                sb2.append(decode(-429051530906740L, table));
                throw new ExtractException(sb2.toString());
            }
            final Iterator<Map.Entry<String, List<String>>> iterator = connection2.getHeaderFields().entrySet().iterator();
            Map.Entry<String, List<String>> next;
            // Scans for a header name matched without case, since HTTP header names are
            // case-insensitive. If none matches, an ExtractException is thrown. Only the first
            // value of the match is parsed.
            do {
                if (!iterator.hasNext()) {
                    throw new ExtractException(decode(-428845372476532L, table));
                }
                next = iterator.next();
            } while (next.getKey() == null || !next.getKey().equalsIgnoreCase(decode(-428780947967092L, table)));
            parseInt = Integer.parseInt(next.getValue().get(0));
        } else {
            // Example: a 200 reply whose header value is 1048576 gives size 1048576 with the
            // originally requested URL.
            parseInt = Integer.parseInt(arrayList2.get(1));
        }
        arrayList.add(HttpClient2.createFormat(concat, concat2, concat3, str2, parseInt));
        videoInfo.setDownloadInfoList(arrayList);
    }

    /**
     * Puts one fixed entry into map and then delegates, so the base fetch sees it.
     */
    @Override
    public final VideoInfo fetch(final URI uri, final Map map) throws IOException, JSONException {
        map.put(decode(-426534680071284L, table), decode(-426577629744244L, table));
        return super.fetch(uri, map);
    }

    /**
     * A missing JSON match throws at once. Any later failure, whether a JSON path, a network call
     * or a non-numeric size, is wrapped in one ExtractException. Only on success is a fixed key in
     * map set to Boolean.TRUE.
     */
    @Override
    public final VideoInfo extract(final Document httpRequest, final Map map) throws ExtractException {
        final VideoInfo videoInfo = new VideoInfo();
        // The selected element's value is passed with a fixed base to MediaUtils.resolveRelative.
        videoInfo.setThumbnail(MediaUtils.resolveRelative(httpRequest.select(decode(-426315636739188L, table)).val(), decode(-426418715954292L, table)));
        final Matcher matcher = RESPONSE_PATTERN.matcher(httpRequest.html());
        if (!matcher.find()) {
            throw new ExtractException(decode(-426225442425972L, table));
        }
        try {
            final JSONObject jSONObject = new JSONObject(matcher.group(2));
            String str;
            // A missing title path falls back to a fixed title instead of failing.
            try {
                str = jSONObject.getJSONObject(decode(-427423738301556L, table)).getString(decode(-427466687974516L, table));
            } catch (Exception unused) {
                str = decode(-427488162810996L, table);
            }
            videoInfo.setTitle(str);
            // Only the first entry of the nested array is used. A value lacking the fixed prefix
            // gets it prepended, so the URL handed on always starts with it.
            String string = jSONObject.getJSONObject(decode(-425903319878772L, table)).getJSONObject(decode(-425946269551732L, table)).getJSONObject(decode(-425989219224692L, table)).getJSONArray(decode(-426014989028468L, table)).getString(0);
            if (!string.startsWith(decode(-426036463864948L, table))) {
                string = decode(-426057938701428L, table).concat(string);
            }
            fetchAndDeliver(videoInfo, string);
        } catch (Exception e) {
            throw new ExtractException(decode(-426088003472500L, table), e);
        }
        map.put(decode(-426453075692660L, table), Boolean.TRUE);
        return videoInfo;
    }

    /**
     * Both arguments go unchanged to HttpExtractor.
     */
    public RedirectResolver(String originUrl, String[] reverseProxyArgs) {
        super(originUrl, reverseProxyArgs);
    }
}
