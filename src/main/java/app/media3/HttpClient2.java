package app.media3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import app.media.MediaManager;
import app.core.AppHelper;
import app.jsbridge.LogLevel;
import app.media4.MediaFile;
import app.media4.VideoInfo;
import app.model.FormatInfo;
import app.model.FormatPart;
import app.network.ErrorLog;
import app.network.HttpStatusException;
import app.resolver.HttpResponse;
import app.response.Codec;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.function.Supplier;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

import strings.StringPool;

/**
 * Static helpers the extractors share: plain HTTP requests through OkHttp, query, host and cookie
 * lookups, text cutting, and calling a script function or a class's methods by name.
 */
public final class HttpClient2 {

    /** The user's bucket once it has been read or made; -1 before. */
    public static int bucket = -1;

    public static final OkHttpClient client = new OkHttpClient();

    /** The slots through which the extractors reach the app's service registry; all hold the one registry. */
    public static final ServiceSlot container = new ServiceSlot();
    public static final ServiceSlot services = container;
    public static final ServiceSlot holder = container;
    public static final ServiceSlot locator = container;
    public static final ServiceSlot component = container;
    public static final ServiceSlot wrapper = container;

    /** The extractors' constants; get() makes sure they are loaded before their keys are read. */
    public static final Supplier<AppConstants> constants = AppConstants::new;

    /** The body of a GET of the url; a status outside 200 to 299 throws HttpStatusException. */
    public static String fetch(String url) throws IOException {
        return requestText(url, null, null);
    }

    /**
     * The body of the page that the request names, fetched with the user agent; null when the
     * request fails, the failure then written to the log when one is given.
     */
    public static String fetch(AppHelper request, String userAgent, ErrorLog log) {
        try {
            return MediaUtils.fetchPage((String) request.ref, userAgent);
        } catch (IOException e) {
            if (log != null) {
                log.put(String.valueOf(e), "fetch");
            }
            return null;
        }
    }

    /**
     * Probes the url with these headers (a HEAD request): the answer's status in count, and the
     * failure in holder when there is no answer (status 0).
     */
    public static MediaManager fetch(String url, Map headers) {
        try {
            return new MediaManager(null, sendRequest(url, "HEAD", headers, null, null).statusCode);
        } catch (IOException e) {
            return new MediaManager(e, 0);
        }
    }

    /** CacheInterceptor's GET of the url with these headers: its text, or null when it fails. */
    public static String wildCacheGet(String url, Map headers) {
        try {
            return requestText(url, headers, null);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Sends the headers, and the body with a POST when there is one, and returns the response
     * text; a status outside 200 to 299 throws HttpStatusException.
     */
    public static String requestText(String url, Map headers, String body) throws IOException {
        HttpResponse response = sendRequest(url, body == null ? "GET" : "POST", headers, body, null);
        if (response.statusCode < 200 || response.statusCode > 299) {
            throw new HttpStatusException(response.statusCode, "HTTP " + response.statusCode + " for " + url);
        }
        return (String) response.body;
    }

    /**
     * Sends the request as given and returns the response whatever its status, with its headers
     * and its body as text. A null content type leaves the one named in the headers.
     */
    public static HttpResponse sendRequest(String url, String method, Map headers, String body, String contentType) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Object entry : headers.entrySet()) {
                builder.header(String.valueOf(((Map.Entry) entry).getKey()), String.valueOf(((Map.Entry) entry).getValue()));
            }
        }
        RequestBody requestBody = body == null ? null
                : RequestBody.create(body, contentType == null ? null : MediaType.parse(contentType));
        builder.method(method, requestBody);
        try (Response response = client.newCall(builder.build()).execute()) {
            HttpResponse result = new HttpResponse(response.code());
            for (int i = 0; i < response.headers().size(); i++) {
                result.headers.add(new Header(response.headers().name(i), response.headers().value(i)));
            }
            ResponseBody responseBody = response.body();
            result.body = responseBody == null ? null : responseBody.string();
            return result;
        }
    }

    /** The cookies the web views hold for the url, or null. */
    public static String loadCookie(String url, Object context) {
        return CookieManager.getInstance().getCookie(url);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True for an http or https url. */
    public static boolean isValidUrl(String url) {
        return url != null && HttpUrl.parse(url) != null;
    }

    /** The url without the named query parameter; a url that does not parse is kept. */
    public static String stripQuery(String url, String name) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed == null ? url : parsed.newBuilder().removeAllQueryParameters(name).build().toString();
    }

    /** The decoded name/value pairs of a query string, in order; a later repeat wins. */
    public static Map<String, String> parseQuery(String query) {
        Map<String, String> result = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return result;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                result.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                result.put(name, value);
            }
        }
        return result;
    }

    /** Each member of the object as text. */
    public static Map<String, String> toMap(JSONObject object) {
        Map<String, String> result = new LinkedHashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            result.put(key, object.optString(key));
        }
        return result;
    }

    /** The cookie as the JSON object that VideoInfo reads its captions from, under the same keys. */
    public static JSONObject cookieToJson(Cookie2 cookie) throws JSONException {
        String[] q = StringPool.TABLE;
        JSONObject json = new JSONObject();
        json.put(StringPool.decode(-409762832780404L, q), cookie.name);
        json.put(StringPool.decode(-409780012649588L, q), cookie.value);
        json.put(StringPool.decode(-409805782453364L, q), cookie.domain);
        json.put(StringPool.decode(-409865911995508L, q), cookie.secure);
        json.put(StringPool.decode(-409900271733876L, q), cookie.path);
        return json;
    }

    /** The host of the url, or the fallback when it has none. */
    public static String resolveHost(String url, String fallback) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed == null ? fallback : parsed.host();
    }

    public static String formatHost(String url, String fallback) {
        return resolveHost(url, fallback);
    }

    public static String valueOrDefault(String value, String defaultValue) {
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    public static String substringBetween(String text, String open, String close) {
        return StringUtils.substringBetween(text, open, close);
    }

    /** Undoes the backslash escapes of JSON and script string literals. */
    public static String decodeEscapes(String text) {
        return text == null ? null : StringEscapeUtils.unescapeEcmaScript(text);
    }

    /**
     * The index of the next opening brace from the start, or with openingOnly false of the next
     * brace of either kind; -1 when there is none.
     */
    public static int findBoundary(int start, String source, boolean openingOnly) {
        for (int i = start; i < source.length(); i++) {
            char c = source.charAt(i);
            if (c == '{' || (!openingOnly && c == '}')) {
                return i;
            }
        }
        return -1;
    }

    /** Runs the script, then calls the function it defines under the name with the arguments. */
    public static String callFunction(String script, String[] args, String name) {
        org.mozilla.javascript.Context cx = org.mozilla.javascript.Context.enter();
        try {
            cx.setOptimizationLevel(-1);
            Scriptable scope = cx.initSafeStandardObjects();
            cx.evaluateString(scope, script, name, 1, null);
            Function function = (Function) scope.get(name, scope);
            return org.mozilla.javascript.Context.toString(function.call(cx, scope, scope, (Object[]) args));
        } finally {
            org.mozilla.javascript.Context.exit();
        }
    }

    /** Calls the class's public static method of that name that takes no arguments. */
    public static Object invokeStatic(Class<?> cls, String name) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return cls.getMethod(name).invoke(null);
    }

    /** Calls the object's public method of that name that takes as many arguments as are given. */
    public static Object invokeMethod(Object target, String name, Object... args) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /**
     * A format of the url named by its file name, the alias upper-cased as the extractors name
     * theirs, found on the page.
     */
    public static FormatInfo createFormat(String url, String pageUrl) {
        String extension = RequestHelper.extractExtension(url);
        return createFormat(extension.toUpperCase(), extension, pageUrl, url, 0L);
    }

    public static FormatInfo createFormat(String alias, String ext, String pageUrl, String url, long size) {
        return createFormat(alias, ext, pageUrl, Collections.singletonList(url), size, null);
    }

    /**
     * A format of one part that is fetched from the urls with the headers; a page url is sent
     * along as the referer, under the name that RequestHelper gives it.
     */
    public static FormatInfo createFormat(String alias, String ext, String pageUrl, List urls, long size, Map headers) {
        HashMap partHeaders = headers == null ? new HashMap() : new HashMap(headers);
        if (!StringUtils.isEmpty(pageUrl)) {
            ArrayList built = RequestHelper.buildHeaders(pageUrl, null);
            Header referer = (Header) built.get(built.size() - 1);
            partHeaders.put(referer.name, referer.value);
        }
        FormatInfo format = new FormatInfo(alias, ext);
        format.setSize(size);
        format.setPartList(Collections.singletonList(new FormatPart(partHeaders, urls, size)));
        return format;
    }

    /** True for an HLS playlist: a url whose file name ends in m3u8, or the HLS mime type. */
    public static boolean isPlaylistUrl(String url) {
        return "m3u8".equalsIgnoreCase(RequestHelper.extractExtension(url)) || StringUtils.containsIgnoreCase(url, "mpegurl");
    }

    /**
     * The formats of an HLS playlist: one a variant stream of a master playlist, named by its
     * resolution or else its bandwidth, or the playlist itself when it names no variants. The
     * headers (a list of Header) go with the request and with each format.
     */
    public static ArrayList<FormatInfo> parsePlaylist(String url, List headers) throws IOException {
        Map<String, String> headerMap = new LinkedHashMap<>();
        if (headers != null) {
            for (Object header : headers) {
                headerMap.put(((Header) header).name, ((Header) header).value);
            }
        }
        ArrayList<FormatInfo> formats = new ArrayList<>();
        String info = null;
        for (String line : requestText(url, headerMap, null).split("\n")) {
            line = line.trim();
            if (line.startsWith("#EXT-X-STREAM-INF:")) {
                info = line;
            } else if (info != null && !line.isEmpty() && !line.startsWith("#")) {
                Matcher matcher = Pattern.compile("^(?=.*RESOLUTION=\\d+x(\\d+))|BANDWIDTH=(\\d+)").matcher(info);
                String alias = matcher.find() ? (matcher.group(1) != null ? matcher.group(1) : matcher.group(2)) : String.valueOf(formats.size());
                String variant = HttpUrl.get(url).resolve(line).toString();
                formats.add(createFormat(alias, RequestHelper.extractExtension(variant), url, Collections.singletonList(variant), 0L, headerMap));
                info = null;
            }
        }
        if (formats.isEmpty()) {
            formats.add(createFormat(url, null));
        }
        return formats;
    }

    /** The playlist's formats as parsePlaylist reads them; none when it can't be fetched. */
    public static ArrayList<FormatInfo> parseSources(String url, List headers) {
        try {
            return parsePlaylist(url, headers);
        } catch (IOException | IllegalArgumentException e) {
            return new ArrayList<>();
        }
    }

    /** The attribute's value on the element; empty when there is no element or no such attribute. */
    public static String attrValueOrDefault(Element element, String attribute) {
        return element == null ? "" : element.attr(attribute);
    }

    /** The content of the page's meta tag whose property or name is the key, or null. */
    public static String getParam(Document document, String key) {
        for (Element meta : document.getElementsByTag("meta")) {
            if (key.equals(meta.attr("property")) || key.equals(meta.attr("name"))) {
                return meta.attr("content");
            }
        }
        return null;
    }

    /** The page's meta value under the key, or else its title. */
    public static String extractTitle(Document document, String key) {
        return valueOrDefault(getParam(document, key), document.title());
    }

    /** The page's meta value under the first key that has one, or else its title. */
    public static String extractTitleFrom(Document document, String key, String otherKey) {
        return valueOrDefault(getParam(document, key), extractTitle(document, otherKey));
    }

    /** The quoted value that follows the name in the text, as name="v" or "name":"v"; null without one. */
    public static String extractAttr(String text, String name) {
        Matcher matcher = Pattern.compile(Pattern.quote(name) + "\"?\\s*[=:]\\s*[\"']([^\"']*)").matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The text the query selects in the document, or the fallback when it selects none. */
    public static String queryOrDefault(Document document, String query, String fallback) {
        return valueOrDefault(document.select(query).text(), fallback);
    }

    /** The text with each key of the replacements replaced by its value; the fallback for no text. */
    public static String applyReplacements(String text, Map<String, String> replacements, String fallback) {
        if (text == null) {
            return fallback;
        }
        for (Map.Entry<String, String> entry : replacements.entrySet()) {
            text = text.replace(entry.getKey(), entry.getValue());
        }
        return text;
    }

    /**
     * The content with one layer of wrapping taken off: script escapes undone, then URL encoding;
     * null when the content can't be decoded.
     */
    public static String unwrap(String content) {
        if (content == null) {
            return null;
        }
        try {
            return URLDecoder.decode(decodeEscapes(content), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The address that a short link leads to: the target of its redirect, or the link itself. */
    public static String convertUrl(String url) {
        return RequestHelper.resolveRedirect(url);
    }

    /** The id of the video that the link names in its v query parameter, or null. */
    public static String extractId(Uri uri) {
        return uri.isHierarchical() ? uri.getQueryParameter("v") : null;
    }

    /** True for a link that names a video by its id. */
    public static boolean matchesUrl(String url) {
        return url != null && !TextUtils.isEmpty(extractId(Uri.parse(url)));
    }

    /** The id of the video that the key, a link, names (as extractId reads it), or null. */
    public static String fetchPageSource(String key) {
        return key == null ? null : extractId(Uri.parse(key));
    }

    /** True for a link that the cache keeps its answer for: a video link. */
    public static boolean isEligible(String url) {
        return matchesUrl(url);
    }

    /** True while the app's restricted mode is on, in which downloads of links are refused. */
    public static boolean isRestricted(String url) {
        return app.common.AppConfig.isRestricted();
    }

    public static boolean isRestricted(VideoInfo videoInfo) {
        return isRestricted(videoInfo.thumbnailUrl);
    }

    /** True for a link of the site whose formats wait for the format task to have loaded. */
    public static boolean shouldWait(String url) {
        return matchesUrl(url);
    }

    /** True for a link to a live stream: one with a path segment "live". */
    public static boolean checkLive(String url) {
        return url != null && Uri.parse(url).getPathSegments().contains("live");
    }

    /**
     * The address of the player script of the page, the first script whose source names the
     * player; null when the page can't be fetched or has none.
     */
    public static String loadPlayerScript(String pageUrl) {
        if (!isValidUrl(pageUrl)) {
            return null;
        }
        try {
            for (Element script : Jsoup.parse(fetch(pageUrl), pageUrl).select("script[src]")) {
                if (script.attr("src").contains("player")) {
                    return script.absUrl("src");
                }
            }
        } catch (IOException e) {
            log(LogLevel.WARN, "no player script for %s: %s", pageUrl, e);
        }
        return null;
    }

    /** The stream of the format as a media file: its address, mime type, codec tag and name. */
    public static MediaFile toMediaFile(MediaFormatInfo format) {
        MediaFile file = new MediaFile();
        file.setUrl(format.url);
        file.mimeType = format.mimeType;
        file.codec = format.format.getTag();
        file.title = format.name;
        return file;
    }

    /** Labels the file with the codec that it is offered as: its tag and mime type. */
    public static void applyMockCodec(Codec codec, MediaFile file) {
        file.codec = codec.getTag();
        file.mimeType = codec.getMime();
    }

    /**
     * Sends the error reports that are waiting. The crash-reporting service that ErrorReporter
     * reports to is not rebuilt here, so none are ever waiting.
     */
    public static void flush() {
    }

    /** Writes the message, formatted with the arguments, to the log at the level. */
    public static void log(LogLevel level, String format, Object... args) {
        int priority = level == LogLevel.ERROR ? Log.ERROR : level == LogLevel.WARN ? Log.WARN : Log.INFO;
        Log.println(priority, HttpClient2.class.getSimpleName(), String.format(format, args));
    }
}
