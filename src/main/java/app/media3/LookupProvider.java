/*
 * Resolves one downloadable media link, a thumbnail and a title from a parsed page. resolve tries
 * its sources in a fixed order: attributes of selected elements, then a JSON object captured by
 * the class pattern from the page HTML, then a POST whose body is built from query parameters of a
 * referer passed in the options map. Whichever URL is found first becomes the single format of the
 * returned VideoInfo. extract wraps resolve so that every failure leaves as an ExtractException
 * that carries the page location and HTML, rethrown through sneakyThrow.
 */
package app.media3;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import ai.AppConfig;
import org.jsoup.nodes.Document;
import app.jsbridge.ExtractException;
import app.model.FormatInfo;
import app.model.VideoInfo;
import org.jsoup.select.Elements;
import strings.StringDecoder;

public final class LookupProvider extends HttpExtractor {

    /**
     * Group 1 of the first match is parsed as a JSON object in resolve, so the pattern must
     * capture JSON text there; it is compiled once and shared by all calls.
     */
    public static final Pattern pattern = Pattern.compile(StringDecoder.decode(-407731313249396L, StringDecoder.table));

    /**
     * The URL comes from the first source that yields a non-empty value. The title comes from a
     * single selector and may be empty, and the thumbnail may stay empty. An ExtractException is
     * thrown when no URL is found, when the matched JSON is unusable, or when the remote lookup
     * fails.
     */
    public static VideoInfo resolve(final Document request, final Map options) throws ExtractException, JSONException {
        final String[] strings = StringDecoder.table;
        String url, thumbnail;
        final String title;
        String targetUrl = null;
        final Elements e = request.select(StringDecoder.decode(-405643959143540L, strings));
        // jsoup's Elements.attr returns an empty string when no selected element has the
        // attribute, so the empty checks below also catch a selection that matched nothing.
        url = e == null ? StringDecoder.decode(-405669728947316L, strings) : e.attr(StringDecoder.decode(-405674023914612L, strings));
        thumbnail = e == null ? StringDecoder.decode(-405669728947316L, strings) : e.attr(StringDecoder.decode(-405691203783796L, strings));
        if (StringUtils.isEmpty(url)) {
            url = request.select(StringDecoder.decode(-405721268554868L, strings)).attr(StringDecoder.decode(-405863002475636L, strings));
        }
        if (StringUtils.isEmpty(thumbnail)) {
            thumbnail = request.select(StringDecoder.decode(-405897362214004L, strings)).attr(StringDecoder.decode(-406021916265588L, strings));
        }
        title = request.select(StringDecoder.decode(-406056276003956L, strings)).attr(StringDecoder.decode(-406180830055540L, strings));
        if (StringUtils.isEmpty(url)) {
            // This runs only when both selector lookups gave no URL, and only the first match in
            // the full HTML is used.
            final Matcher m = pattern.matcher(request.html());
            if (m.find()) {
                JSONObject data;
                try {
                    // A parse error or a missing key ends up as data being null, which throws
                    // below. A match with bad JSON therefore ends resolve instead of falling
                    // through to the referer path.
                    data = new JSONObject(m.group(1)).getJSONObject(StringDecoder.decode(-406215189793908L, strings));
                } catch (JSONException jsonError) {
                    jsonError.printStackTrace();
                    data = null;
                }
                if (data == null) {
                    throw new ExtractException(StringDecoder.decode(-406361218681972L, strings));
                }
                String cdn = data.optString(StringDecoder.decode(-406240959597684L, strings));
                // optString returns an empty string for a missing key, so the second key is read
                // only when the first is absent or empty.
                cdn = StringUtils.isEmpty(cdn) ? data.optString(StringDecoder.decode(-406271024368756L, strings)) : cdn;
                url = cdn;
                if (StringUtils.isEmpty(thumbnail)) {
                    try {
                        // optJSONArray returns null when the key is absent, and the resulting
                        // exception is caught. The thumbnail then stays empty and the plain string
                        // field below is tried.
                        thumbnail = data.optJSONArray(StringDecoder.decode(-406288204237940L, strings)).optString(0);
                    } catch (Exception arrayError) {
                        arrayError.printStackTrace();
                    }
                }
                if (StringUtils.isEmpty(thumbnail)) {
                    thumbnail = data.optString(StringDecoder.decode(-406331153910900L, strings));
                }
            }
        }
        // This is reached when neither page source gave a URL. If the options lack String values
        // for both keys, targetUrl stays null and the check after this block throws.
        if (StringUtils.isEmpty(url)) {
            final Object referer = options.get(StringDecoder.decode(-406601736850548L, strings));
            final Object shp = options.get(StringDecoder.decode(-406648981490804L, strings));
            if (referer instanceof String && shp instanceof String) {
                final int idx = ((String) referer).indexOf(StringDecoder.decode(-406679046261876L, strings));
                if (idx == -1) {
                    throw new ExtractException(StringDecoder.decode(-407679773641844L, strings));
                }
                // The query is the text starting one character past the first occurrence of the
                // separator.
                final String query = ((String) referer).substring(idx + 1);
                final Charset charset = UrlUtils.ENCODING_CHARSET;
                final HashMap<String, String> params = new HashMap<String, String>();
                // split the query string of the referer into decoded key/value pairs
                if (StringUtils.isNotEmpty(query)) {
                    final Scanner scanner = new Scanner(query);
                    scanner.useDelimiter(StringDecoder.decode(-379242795175028L, strings));
                    while (scanner.hasNext()) {
                        final String pair = scanner.next();
                        // A pair is split at its first '=', so "a=b=c" gives key "a" and value
                        // "b=c". A bare "flag" gives a null value, and a repeated key keeps its
                        // last value.
                        final int eq = pair.indexOf('=');
                        final String key;
                        final String value;
                        if (eq == -1) {
                            key = UrlUtils.decodeComponent(pair.trim());
                            value = null;
                        } else {
                            key = UrlUtils.decodeComponent(pair.substring(0, eq).trim());
                            value = UrlUtils.decodeComponent(pair.substring(eq + 1).trim());
                        }
                        params.put(key, value);
                    }
                    scanner.close();
                }
                final String fid = params.get(StringDecoder.decode(-406687636196468L, strings));
                final String shpid = params.get(StringDecoder.decode(-406717700967540L, strings));
                final String site = params.get(StringDecoder.decode(-406752060705908L, strings));
                // A key that is present without '=' maps to null, so it counts as missing here;
                // the message carries the referer.
                if (fid == null || shpid == null || site == null) {
                    throw new ExtractException(StringDecoder.decode(-406764945607796L, strings) + referer);
                }
                // The referer and the shp option are both sent as headers, alongside a third
                // header with a fixed value.
                final LinkedList<Header> headers = new LinkedList<Header>();
                headers.add(new Header(StringDecoder.decode(-406825075149940L, strings), (String) referer));
                headers.add(new Header(StringDecoder.decode(-406859434888308L, strings), (String) shp));
                headers.add(new Header(StringDecoder.decode(-406889499659380L, strings), StringDecoder.decode(-406945334234228L, strings)));
                final JSONObject asset = new JSONObject();
                asset.put(StringDecoder.decode(-407078478220404L, strings), fid);
                asset.put(StringDecoder.decode(-407117132926068L, strings), shpid);
                asset.put(StringDecoder.decode(-407151492664436L, strings), site);
                try {
                    // the client call may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    final String endpoint = StringDecoder.decode(-407207327239284L, strings);
                    final String body = asset.toString();
                    final ThreadPoolExecutor executor = RequestHelper.executor;
                    final String contentType = StringDecoder.decode(-422553245387892L, strings);
                    final StreamOptions po = RequestHelper.newRequest(endpoint);
                    po.type = contentType;
                    po.body = body;
                    po.headers.addAll(headers);
                    // The response body is cast to String and read as a nested object holding a
                    // string. Any missing key raises a JSONException, which becomes the second
                    // ExtractException below.
                    final String payload = (String) ((HttpClient) AppConfig.instance.client).execute(po).body;
                    targetUrl = new JSONObject(payload).getJSONObject(StringDecoder.decode(-407366241029236L, strings)).getString(StringDecoder.decode(-407387715865716L, strings));
                } catch (IOException e2) {
                    // The message includes the posted JSON so the failing parameters can be seen.
                    throw new ExtractException(StringDecoder.decode(-407417780636788L, strings) + asset.toString());
                } catch (JSONException e3) {
                    throw new ExtractException(StringDecoder.decode(-407486500113524L, strings));
                }
            }
        } else {
            // This else pairs with the empty check before the referer path, so a URL taken from
            // the page is used as is.
            targetUrl = url;
        }
        // Catches both the null left by a skipped referer path and an empty string.
        if (StringUtils.isEmpty(targetUrl)) {
            throw new ExtractException(StringDecoder.decode(-406511542537332L, strings));
        }
        final String ext = StringDecoder.decode(-406477182798964L, strings).toUpperCase();
        final FormatInfo format = HttpClient2.createFormat(ext, StringDecoder.decode(-406494362668148L, strings), request.location(), targetUrl, 0L);
        final VideoInfo resourceInfo = new VideoInfo();
        // singletonList yields an immutable one-element list.
        resourceInfo.setDownloadInfoList(Collections.singletonList(format));
        resourceInfo.setThumbnail(thumbnail);
        resourceInfo.setTitle(title);
        return resourceInfo;
    }

    @Override
    public final VideoInfo extract(final Document request, final Map options) {
        try {
            VideoInfo resourceInfo = null;
            Exception e = null;
            final String[] strings = StringDecoder.table;
            try {
                resourceInfo = resolve(request, options);
            } catch (Exception exp) {
                e = exp;
            }
            if (resourceInfo != null) {
                return resourceInfo;
            }
            // Covers a null result with no exception, so the caller still gets an
            // ExtractException.
            if (e == null) {
                e = new ExtractException(StringDecoder.decode(-405442095680628L, strings));
            }
            if (e instanceof ExtractException) {
                final ExtractException ee = (ExtractException) e;
                ErrorResponse eInfo = ee.getExtractInfo();
                // Existing error info is kept only if it already has a headers map; otherwise it
                // is replaced.
                if (eInfo == null || eInfo.headers == null) {
                    eInfo = new ErrorResponse();
                    eInfo.headers = new LinkedHashMap<>();
                    ee.setExtractInfo(eInfo);
                }
                // The location and the whole HTML are attached to the error; put overwrites any
                // earlier values under the same keys.
                eInfo.headers.put(StringDecoder.decode(-405566649732212L, strings), request.location());
                eInfo.headers.put(StringDecoder.decode(-405583829601396L, strings), request.html());
                throw ee;
            }
            final ErrorResponse eInfo2 = new ErrorResponse();
            final LinkedHashMap headers = new LinkedHashMap<>();
            headers.put(StringDecoder.decode(-405605304437876L, strings), request.location());
            headers.put(StringDecoder.decode(-405622484307060L, strings), request.html());
            eInfo2.headers = headers;
            // Any other exception is wrapped with its simple class name as the message and the
            // original as the cause.
            throw new ExtractException(e.getClass().getSimpleName(), e, eInfo2);
        } catch (Throwable thrown) {
            // Everything is rethrown unchanged, so the checked ExtractException can leave a method
            // that declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public LookupProvider(final String category, final String[] hosts) {
        super(category, hosts);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the throwable is thrown as is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
