/*
 * Turns the page address in helper.ref into a VideoInfo that lists playable MediaFile streams.
 * parseMedia calls resolveUrl, which matches the address against entry, host, fallback and URL
 * patterns to pick a target URL. requestWithUrl then points helper.ref at that URL while
 * requestPage fetches the HTML and hands it to parseWithRetry and parseStreams. parseStreams tries
 * a fixed sequence of regex and JSON probes, and the first one that matches supplies the streams.
 * The helper's extra map is read as shared state: parseMedia takes fallback JSON from it and
 * shouldParseMeta takes a cached flag from it.
 */
package app.extractor2;

import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.AppHelper;
import app.common.Settings2;
import app.network.ErrorLog;
import app.network.ExtractionException;
import app.media3.BaseExtractor;
import app.media3.HttpClient2;
import app.media3.RequestHelper;
import app.media3.ResultCallback;
import app.media3.StringUnescaper;
import app.media3.UrlUtils;
import app.media4.AdResponse;
import app.media4.MediaFile;
import app.media4.ResultStatus;
import app.media4.VideoInfo;
import app.resolver.JsonPathUtils;
import app.service.ServiceType;
import strings.StringDecoder;
import tags.ResourceTag;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each pattern below is compiled once when the class loads and is shared by every call. Every
 * group index used later (group(1), group(2) and so on) assumes the pattern defines at least that
 * many capture groups.
 */
public final class StreamExtractor extends BaseExtractor {

    public static final Pattern embedIdPattern = Pattern.compile(StringDecoder.decode(-613000685227124L, StringDecoder.table));

    public static final Pattern itemPattern = Pattern.compile(StringDecoder.decode(-613266973199476L, StringDecoder.table));

    public static final Pattern linkPattern = Pattern.compile(StringDecoder.decode(-613516081302644L, StringDecoder.table));

    public static final Pattern sourcePattern = Pattern.compile(StringDecoder.decode(-613885448490100L, StringDecoder.table));

    public static final Pattern tagPattern = Pattern.compile(StringDecoder.decode(-613662110190708L, StringDecoder.table));

    public static final Pattern htmlEmbedPattern = Pattern.compile(StringDecoder.decode(-614224750906484L, StringDecoder.table));

    public static final Pattern redirectPattern = Pattern.compile(StringDecoder.decode(-614332125088884L, StringDecoder.table));

    public static final Pattern embedPattern = Pattern.compile(StringDecoder.decode(-612790231829620L, StringDecoder.table));

    public static final Pattern mediaPattern = Pattern.compile(StringDecoder.decode(-615156758809716L, StringDecoder.table));

    public static final Pattern frameSourcePattern = Pattern.compile(StringDecoder.decode(-615307082665076L, StringDecoder.table));

    public static final Pattern hostPattern = Pattern.compile(StringDecoder.decode(-614512513715316L, StringDecoder.table));

    /**
     * In resolveUrl, group 1 of each of these patterns is read as a service, group 2 as an id and
     * group 3 as a prefix.
     */
    public static final Pattern[] fallbackPatterns = {Pattern.compile(StringDecoder.decode(-615491766258804L, StringDecoder.table)), Pattern.compile(StringDecoder.decode(-615831068675188L, StringDecoder.table))};

    public static final Pattern queryPattern = Pattern.compile(StringDecoder.decode(-614976370183284L, StringDecoder.table));

    public static final Pattern scriptPattern = Pattern.compile(StringDecoder.decode(-614791686589556L, StringDecoder.table));

    public static final Pattern jsonPayloadPattern = Pattern.compile(StringDecoder.decode(-612592663334004L, StringDecoder.table));

    public static final Pattern nestedJsonPattern = Pattern.compile(StringDecoder.decode(-613151009082484L, StringDecoder.table));

    public static final Pattern jsonItemsPattern = Pattern.compile(StringDecoder.decode(-616153191222388L, StringDecoder.table));

    public static final Pattern redirectEntryPattern = Pattern.compile(StringDecoder.decode(-616672882265204L, StringDecoder.table));

    public static final Pattern tubeEntryPattern = Pattern.compile(StringDecoder.decode(-616273450306676L, StringDecoder.table));

    public static final Pattern filesEntryPattern = Pattern.compile(StringDecoder.decode(-616449543965812L, StringDecoder.table));

    /**
     * These are checked in array order against the whole authority. A full match on either one
     * skips all the other address resolution in resolveUrl.
     */
    public static final Pattern[] entryPatterns = {tubeEntryPattern, redirectEntryPattern};

    /**
     * A URL pattern whose source text equals one of these still matches in resolveUrl, but it
     * resets workingUrl to the plain path instead of building a new address.
     */
    public static final Pattern[] skipPatterns = {filesEntryPattern};

    /**
     * The last three entries reuse the source text of the entry and skip patterns, so those page
     * kinds are also known to the base class and the general matching loop. The order of this
     * array matters, because urlPatterns is built from it index by index.
     */
    public static final String[] urlPatternStrings = {StringDecoder.decode(-616801731284084L, StringDecoder.table),StringDecoder.decode(-617141033700468L, StringDecoder.table),StringDecoder.decode(-617390141803636L, StringDecoder.table),StringDecoder.decode(-617712264350836L, StringDecoder.table),StringDecoder.decode(-617944192584820L, StringDecoder.table),StringDecoder.decode(-618090221472884L, StringDecoder.table),StringDecoder.decode(-618270610099316L, StringDecoder.table),StringDecoder.decode(-618476768529524L, StringDecoder.table),StringDecoder.decode(-618665747090548L, StringDecoder.table),StringDecoder.decode(-618790301142132L, StringDecoder.table),StringDecoder.decode(-618889085389940L, StringDecoder.table),StringDecoder.decode(-619065179049076L, StringDecoder.table), redirectEntryPattern.pattern(), tubeEntryPattern.pattern(), filesEntryPattern.pattern()};

    /** The URL patterns, compiled: a matching one gives the host, id and service of a page. */
    public static final Pattern[] urlPatterns = new Pattern[urlPatternStrings.length];

    static {
        // Compiles urlPatterns at the same indexes as urlPatternStrings, so
        // urlPatterns[i].pattern() equals urlPatternStrings[i]. The skip check in resolveUrl
        // relies on this.
        for (int i = 0; i < urlPatternStrings.length; i++) {
            urlPatterns[i] = Pattern.compile(urlPatternStrings[i]);
        }
    }

    public StreamExtractor() {

        // The uncompiled pattern strings are passed to BaseExtractor together with the service
        // type and two fixed strings.
        super(ServiceType.STREAM, new String[]{StringDecoder.decode(-605772255267956L, StringDecoder.table),StringDecoder.decode(-605871039515764L, StringDecoder.table)}, urlPatternStrings);
    }

    @Override
    public final AdResponse parseMedia(AppHelper helper, ResultCallback callback) {
        AdResponse result = null;
        Exception streamError = null;
        // The stream lookup is tried first. Its exception is kept, not thrown, so the JSON data
        // stored in helper.extra can still supply a playable result.
        try {
            // resolveUrl can return null when the page fetch fails, so result and its extras are
            // checked before the source tag is set.
            result = resolveUrl(helper);
            VideoInfo info = result != null ? result.extras : null;
            if (info != null) {
                info.source = StringDecoder.decode(-612468109282420L, StringDecoder.table);
            }
        } catch (Exception e) {
            streamError = e;
        }
        // An empty response is created here so that the JSON fallback below has an object to fill
        // in when the stream lookup threw or returned null.
        if (result == null) {
            result = new AdResponse();
            result.details = helper;
        }
        VideoInfo info = result.extras;
        // The fallback runs whenever there is no VideoInfo or the one returned cannot be played,
        // even if resolveUrl succeeded without throwing.
        if (info == null || !info.isPlayable()) {
            VideoInfo extracted = null;
            try {
                // helper.extra must be a HashMap here; any cast or lookup failure is only printed
                // and counts as "no fallback data".
                JSONObject json = (JSONObject) ((HashMap<?, ?>) helper.extra).get(StringDecoder.decode(-609156689497204L, StringDecoder.table));
                if (json != null) extracted = VideoInfo.fromJson(json);
            } catch (Exception jsonEx) {
                jsonEx.printStackTrace();
            }
            if (extracted != null && extracted.isPlayable()) {
                extracted.source = StringDecoder.decode(-612532533791860L, StringDecoder.table);
                result.extras = extracted;
                result.status = ResultStatus.OK;
            } else {
                // If there was a stream error, it is preferred over the generic code 12 error.
                // sneakyThrow lets a checked ExtractionException escape a method that does not
                // declare it, and the leading throw only tells the compiler this path ends here.
                throw sneakyThrow(streamError != null ? streamError : new ExtractionException(12, "No playable stream found"));
            }
        }
        return result;
    }

    /**
     * Picks the address to request and returns requestWithUrl's response. A null return means the
     * fetch failed. helper.ref must hold a String.
     */
    public final AdResponse resolveUrl(AppHelper helper) throws ExtractionException {
        URL url;
        String host = null;
        String streamUrl = (String) helper.ref;
        String normalized = UrlUtils.extractAuthority(streamUrl);
        // Entry patterns are matched against the whole authority string (matches, not find). The
        // first hit short-circuits everything below, using group 1 as the file id and the
        // unmodified helper.ref.
        for (Pattern pattern : entryPatterns) {
            Matcher matcher = pattern.matcher(normalized);
            if (!matcher.matches()) continue;
            String title = matcher.group(1);
            return requestWithUrl(helper, (String) helper.ref, title);
        }
        AdResponse response = new AdResponse();
        response.details = helper;
        // For one specific host, the address is first rewritten by HttpClient2.convertUrl, and all
        // of the matching below works on the rewritten form.
        if (StringDecoder.decode(-610092992367732L, StringDecoder.table).equalsIgnoreCase(Uri.parse(streamUrl).getHost())) {
            streamUrl = HttpClient2.convertUrl(streamUrl);
        }
        String path = streamUrl;
        Matcher hostMatcher = hostPattern.matcher(UrlUtils.extractAuthority(path));
        boolean hostFound = hostMatcher.find();
        // When the authority extraction gives nothing, the file part of the full URL is matched
        // instead. If the URL is malformed, pathPart keeps the empty value.
        String pathPart = UrlUtils.extractAuthority(path);
        if (TextUtils.isEmpty(pathPart)) {
            try {
                url = new URL(path);
                pathPart = url.getFile();
            } catch (MalformedURLException malformedUrl) {
                malformedUrl.printStackTrace();
            }
        }
        // workingUrl starts out as the page address itself, so if no pattern matches, the original
        // page is requested.
        String workingUrl = path;
        boolean isTube = false;
        if (!hostFound) {
            // The formatted values of these patterns are not used
            for (Pattern pattern : fallbackPatterns) {
                Matcher matcher = pattern.matcher(pathPart);
                if (!matcher.find()) continue;
                String service = matcher.group(1);
                String id = matcher.group(2);
                String prefix = matcher.group(3);
                if (prefix == null) {
                    String.format(StringDecoder.decode(-605909694221428L, StringDecoder.table), service);
                } else if (id != null) {
                    String.format(StringDecoder.decode(-606081492913268L, StringDecoder.table), service, prefix, id);
                } else {
                    String.format(StringDecoder.decode(-606403615460468L, StringDecoder.table), service, prefix);
                }
            }
            String id = null;
            nextPattern:
            for (Pattern pattern2 : urlPatterns) {
                Matcher matcher = pattern2.matcher(pathPart);
                if (!matcher.find()) continue;
                try {
                    // If a pattern has no capture groups, group(1) throws. The exception is
                    // printed, and host keeps its value from an earlier match.
                    host = matcher.group(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (matcher.groupCount() >= 2) id = matcher.group(2);
                String service = null;
                if (matcher.groupCount() >= 3) service = matcher.group(3);
                for (Pattern skip : skipPatterns) {
                    if (TextUtils.equals(skip.pattern(), pattern2.pattern())) {
                        workingUrl = path;
                        continue nextPattern;
                    }
                }
                // A match with no id gives a host-only address and sets isTube. This is the only
                // case that earns a second attempt below.
                if (id == null) {
                    workingUrl = String.format(StringDecoder.decode(-606648428596340L, StringDecoder.table), host);
                    isTube = true;
                } else {
                    // When a pattern has a third group that captured something, a three-value
                    // address is built. Otherwise a two-value address of host and id is built.
                    workingUrl = service != null ? String.format(StringDecoder.decode(-606820227288180L, StringDecoder.table), host, id, service) : String.format(StringDecoder.decode(-607142349835380L, StringDecoder.table), host, id);
                }
            }
        } else {
            // Here the host pattern matched, so workingUrl stays as the page address. Only host is
            // set, preferring group 1 and using group 2 when group 1 did not take part in the
            // match.
            String display = hostMatcher.group(1);
            host = null;
            if (display != null) {
                host = hostMatcher.group(1);
            } else {
                host = hostMatcher.group(2);
            }
        }
        if (workingUrl != null) {
            try {
                AdResponse result = requestWithUrl(helper, workingUrl, host);
                return result;
            } catch (Exception ex) {
                // Only the host-only case retries, using a second host-only address format. Any
                // other failure is rethrown. The rethrow compiles because the try body can only
                // throw ExtractionException or unchecked exceptions.
                if (!isTube) {
                    throw ex;
                }
                response = requestWithUrl(helper, String.format(StringDecoder.decode(-607387162971252L, StringDecoder.table), host), host);
            }
        }
        // This is reached only after the isTube retry. That retry's result can itself be null when
        // its fetch failed.
        return response;
    }

    public static AdResponse requestWithUrl(AppHelper helper, String streamUrl, String fileId) throws ExtractionException {
        String originalRef = (String) helper.ref;
        // The pattern is compiled on every call. On a full match, the request address is rebuilt
        // from groups 1 and 2 by JsonPathUtils.buildUrl. Otherwise streamUrl is used exactly as
        // given.
        Matcher matcher = Pattern.compile(StringDecoder.decode(-612103037062260L, StringDecoder.table)).matcher(streamUrl);
        // helper.ref is swapped for the duration of the request so that HttpClient2.fetch and the
        // parsers see the target address; the finally block always restores the caller's value,
        // even when requestPage throws.
        helper.ref = matcher.matches() ? JsonPathUtils.buildUrl(matcher.group(1), matcher.group(2)) : streamUrl;
        try {
            return requestPage(helper, fileId);
        } finally {
            helper.ref = originalRef;
        }
    }

    public static AdResponse requestPage(AppHelper helper, String fileId) throws ExtractionException {
        // The log collects context (the address, the page body and the stack trace) that is
        // recorded only when parsing fails with an ExtractionException.
        final ErrorLog logger = new ErrorLog();
        logger.put(StringDecoder.decode(-607563256630388L, StringDecoder.table), StringDecoder.decode(-607541781793908L, StringDecoder.table));
        String url = (String) helper.ref;
        VideoInfo info;
        String html = null;
        AdResponse result = new AdResponse();
        result.details = helper;
        try {
            html = HttpClient2.fetch(helper, StringDecoder.decode(-607623386172532L, StringDecoder.table), logger);
            // A failed fetch (its IOException in the log) yields null rather than an exception, so
            // callers must treat a null response as a network failure.
            if (html == null) {
                return null;
            }
            // url was read from helper.ref before the fetch, so pageUrl is set to the requested
            // address even though parseWithRetry may rewrite helper.ref.
            info = parseWithRetry(helper, html, url);
            StringBuilder sb = new StringBuilder();
            // sourceId is a fixed prefix followed by fileId. A null fileId is appended as the text
            // "null", because StringBuilder.append(String) does that.
            sb.append(StringDecoder.decode(-609199639170164L, StringDecoder.table));
            sb.append(fileId);
            info.sourceId = sb.toString();
            info.pageUrl = url;
        } catch (ExtractionException extractionEx) {
            logger.putDeviceInfo(extractionEx.getCode(), (String) helper.ref, extractionEx.getMessage());
            logger.put(html, StringDecoder.decode(-608207501724788L, StringDecoder.table));
            logger.addStackTrace(extractionEx.getStackTrace(), StringDecoder.decode(-608228976561268L, StringDecoder.table));
            throw extractionEx;
        }
        result.extras = info;
        return result;
    }

    /**
     * Narrows the page to an inner fragment, parses it, and retries once when parsing ends with
     * code 13 (nothing recognisable found).
     */
    public static VideoInfo parseWithRetry(AppHelper helper, String html, String referer) throws ExtractionException {
        String committed = null;
        Matcher matcher = queryPattern.matcher(html);
        // When the query pattern matches, the whole match is kept for a retry, group 1 becomes the
        // text to parse, and the HTML embed fallback is turned off.
        boolean hasResolvedFrame = matcher.find();
        boolean allowFallback = true;
        if (hasResolvedFrame) {
            String logTag = Settings2.TAG;
            committed = matcher.group(0);
            html = matcher.group(1);
            allowFallback = false;
        } else {
            // When the redirect pattern matches, its group 1 is parsed instead, and this is the
            // only case in which allowFallback stays true. If neither pattern matches, the full
            // page is parsed with fallback off.
            matcher = redirectPattern.matcher(html);
            if (matcher.find()) {
                String logTag = Settings2.TAG;
                html = matcher.group(1);
            } else {
                allowFallback = false;
            }
        }
        try {
            return parseStreams(helper, html, referer, allowFallback);
        } catch (ExtractionException extractionEx) {
            // Every code other than 13 is rethrown at once, and only the "not found" result is
            // retried.
            if (extractionEx.getCode() != 13) {
                throw extractionEx;
            }
            // A retry on the committed text parses the whole query match instead of just its inner
            // group, still with the same allowFallback.
            if (committed != null) {
                return parseStreams(helper, committed, referer, allowFallback);
            }
            try {
                String currentUrl = (String) helper.ref;
                // The retry rewrites helper.ref and sets an option on the helper before
                // refetching. Neither change is undone here, so the caller sees the modified
                // helper afterwards.
                helper.ref = currentUrl.replace(StringDecoder.decode(-610659928050804L, StringDecoder.table), StringDecoder.decode(-610724352560244L, StringDecoder.table));
                String optionValue = StringDecoder.decode(-610797367004276L, StringDecoder.table);
                helper.putExtra(optionValue, StringDecoder.decode(-610827431775348L, StringDecoder.table));
                // If the refetch returns null, parseStreams throws code 12. That exception, like
                // any other failure in the retry, is swallowed, and the original code 13 exception
                // is rethrown.
                return parseStreams(helper, HttpClient2.fetch(helper, StringDecoder.decode(-611338532883572L, StringDecoder.table), null), (String) helper.ref, allowFallback);
            } catch (Exception retryEx) {
                throw extractionEx;
            }
        }
    }

    /**
     * Runs the probes in a fixed order and returns the streams from the first one that yields a
     * result. The link and item probes come first, then the data-page probe and the JSON items
     * probe, and then an ordered chain of embed, script, media, frame and payload probes.
     */
    public static VideoInfo parseStreams(AppHelper helper, String html, String referer, boolean allowFallback) throws ExtractionException {
        if (TextUtils.isEmpty(html)) {
            throw new ExtractionException(12, StringDecoder.decode(-609019250543732L, StringDecoder.table));
        }
        try {
            String linkMarkup;
            String title;
            List<MediaFile> entries = new ArrayList<>();
            int plainTextIndex = 0;
            // Every link match becomes a MediaFile. The first one carries the base title, and
            // later ones get a separator and their index. For example, three matches are named
            // title, title plus separator plus 2, and title plus separator plus 3.
            Matcher linkMatcher = linkPattern.matcher(html);
            List<MediaFile> collected = entries;
            if (linkMatcher.find()) {
                int offsetId = 1;
                do {
                    linkMarkup = linkMatcher.group(1);
                    // A trailing backslash is dropped before the markup is passed through
                    // unwrapJsonHtml, which parses it inside JSON text.
                    if (linkMarkup.charAt(linkMarkup.length() - 1) == '\\') {
                        linkMarkup = linkMarkup.substring(0, linkMarkup.length() - 1);
                    }
                    // The link text is decoded in three layers: JSON unescaping, HTML entity
                    // decoding, then URL decoding with a fixed charset. An unknown charset ends up
                    // as code 14.
                    String decoded = URLDecoder.decode(Html.fromHtml(unwrapJsonHtml(linkMarkup)).toString(), StringDecoder.decode(-608254746365044L, StringDecoder.table));
                    title = StringDecoder.decode(-608280516168820L, StringDecoder.table);
                    if (offsetId > 1) {
                        title = new StringBuilder(title).append(StringDecoder.decode(-608297696038004L, StringDecoder.table)).append(offsetId).toString();
                    }
                    MediaFile file = MediaFile.fromUrl(decoded, referer, title);
                    file.path = title;
                    entries.add(file);
                    ++offsetId;
                } while (linkMatcher.find());
                // Any link match makes the collected list final: the item matches are still added,
                // but no later probe runs.
                plainTextIndex = 1;
            }
            Matcher itemMatcher = itemPattern.matcher(html);
            if (itemMatcher.find()) {
                int offset = 1;
                do {
                    String itemUrl = decodeHtmlText(itemMatcher.group(1));
                    String label = StringDecoder.decode(-608306285972596L, StringDecoder.table);
                    if (offset > 1) {
                        label = new StringBuilder(label).append(StringDecoder.decode(-608323465841780L, StringDecoder.table)).append(offset).toString();
                    }
                    // The first item's path is a fixed value, and each later item uses its
                    // numbered label as its path.
                    String path = offset > 1 ? label : StringDecoder.decode(-608332055776372L, StringDecoder.table);
                    MediaFile file = MediaFile.fromUrl(itemUrl, referer, label);
                    file.path = path;
                    entries.add(file);
                    ++offset;
                } while (itemMatcher.find());
                // offset starts at 1 and goes up once per match, so a value above 2 means at least
                // two items matched. A single item does not end the search. It stays in entries
                // and is returned only if no later probe replaces collected.
                if (offset > 2) {
                    plainTextIndex = 1;
                }
            }
            if (plainTextIndex != 0) {
                VideoInfo linksInfo = new VideoInfo();
                linksInfo.setStreams(collected);
                return linksInfo;
            }
            // The data-page probe runs only when the current address contains a fixed marker.
            boolean looksLikeDataPage = ((String) helper.ref).contains(StringDecoder.decode(-608336350743668L, StringDecoder.table));
            if (looksLikeDataPage) {
                Matcher nestedMatcher = nestedJsonPattern.matcher(html);
                if (nestedMatcher.find()) {
                    // A suffix is appended to the captured text before parsing it as a JSON
                    // object. The data and response objects are themselves stored as JSON strings,
                    // so each level is parsed again from optString. A missing level gives an empty
                    // string, which fails to parse and ends up as code 6.
                    JSONObject pageJson = new JSONObject(nestedMatcher.group(1) + StringDecoder.decode(-608409365187700L, StringDecoder.table));
                    JSONObject dataJson = new JSONObject(pageJson.optString(StringDecoder.decode(-608422250089588L, StringDecoder.table)));
                    JSONObject responseJson = new JSONObject(dataJson.optString(StringDecoder.decode(-608448019893364L, StringDecoder.table)));
                    String embedTag = responseJson.optString(StringDecoder.decode(-608512444402804L, StringDecoder.table));
                    String payload = pageJson.optString(StringDecoder.decode(-608529624271988L, StringDecoder.table));
                    List<MediaFile> parsed = parseJsonStreams(helper, payload, referer);
                    VideoInfo videoInfo = new VideoInfo();
                    videoInfo.setStreams(parsed);
                    if (embedTag != null) {
                        videoInfo.thumbnailUrl = embedTag;
                    }
                    return videoInfo;
                }
            }
            Matcher jsonItemsMatcher = jsonItemsPattern.matcher(html);
            if (jsonItemsMatcher.find()) {
                // The captured text is placed inside a format template so that parseJsonArray
                // receives a complete JSON object.
                String payload = String.format(StringDecoder.decode(-608555394075764L, StringDecoder.table), jsonItemsMatcher.group(1));
                collected = parseJsonArray(payload, referer);
            } else {
                Matcher embedJsonMatcher = embedPattern.matcher(html);
                if (embedJsonMatcher.find()) {
                    collected = parseEmbedJson(helper, embedJsonMatcher.group(1), referer);
                    Matcher embedIdMatcher = embedIdPattern.matcher(html);
                    if (embedIdMatcher.find()) {
                        String embedId = decodeHtmlText(embedIdMatcher.group(1));
                        VideoInfo embedInfo = new VideoInfo();
                        embedInfo.setStreams(collected);
                        return embedInfo;
                    }
                } else {
                    // The HTML embed probe runs only when parseWithRetry found the redirect
                    // fragment. Its URL is JSON-unescaped, HTML-decoded, and then JSON-unescaped
                    // again.
                    if (allowFallback) {
                        Matcher embedFrameMatcher = htmlEmbedPattern.matcher(html);
                        if (embedFrameMatcher.find()) {
                            String frameUrl = unwrapJsonHtml(embedFrameMatcher.group(1));
                            String spaUrl = Html.fromHtml(frameUrl).toString();
                            collected = singleStream(unwrapJsonHtml(spaUrl), referer);
                            VideoInfo embedInfo = new VideoInfo();
                            embedInfo.setStreams(collected);
                            return embedInfo;
                        }
                    }
                    Matcher scriptMatcher = scriptPattern.matcher(html);
                    if (scriptMatcher.find()) {
                        String scriptUrl = StringUnescaper.unescape(Html.fromHtml(unwrapJsonHtml(scriptMatcher.group(1))).toString());
                        collected = singleStream(scriptUrl, referer);
                    } else {
                        Matcher mediaMatcher = mediaPattern.matcher(html);
                        if (mediaMatcher.find()) {
                            String mediaUrl = StringUnescaper.unescape(Html.fromHtml(unwrapJsonHtml(mediaMatcher.group(1))).toString());
                            collected = singleStream(mediaUrl, referer);
                        } else {
                            Matcher frameMatcher = frameSourcePattern.matcher(html);
                            if (frameMatcher.find()) {
                                String frameUrl = decodeHtmlText(frameMatcher.group(1));
                                collected = singleStream(frameUrl, referer);
                            } else {
                                Matcher payloadMatcher = jsonPayloadPattern.matcher(html);
                                if (payloadMatcher.find()) {
                                    JSONObject payload = new JSONObject(payloadMatcher.group(1));
                                    // Only the direct URL key is used, and an empty value counts
                                    // as a failure with code 12 instead of falling through to
                                    // later probes.
                                    payload.optString(StringDecoder.decode(-608576868912244L, StringDecoder.table));
                                    String directUrl = payload.optString(StringDecoder.decode(-608632703487092L, StringDecoder.table));
                                    if (TextUtils.isEmpty(directUrl)) {
                                        throw new ExtractionException(12, StringDecoder.decode(-608679948127348L, StringDecoder.table));
                                    }
                                    collected = singleStream(directUrl, referer);
                                } else if (entries.isEmpty()) {
                                    boolean hasErrorHint = containsErrorHint(html);
                                    if (hasErrorHint) {
                                        throw new ExtractionException(12, StringDecoder.decode(-608778732375156L, StringDecoder.table));
                                    }
                                    throw new ExtractionException(13, StringDecoder.decode(-608856041786484L, StringDecoder.table));
                                }
                            }
                        }
                    }
                }
            }
            VideoInfo streamsBox = new VideoInfo();
            streamsBox.setStreams(collected);
            return streamsBox;
        } catch (JSONException jsonEx) {
            throw new ExtractionException(6, StringDecoder.decode(-608937646165108L, StringDecoder.table));
        } catch (UnsupportedEncodingException encodingEx) {
            throw new ExtractionException(14, encodingEx);
        } catch (ExtractionException passThrough) {
            throw passThrough;
        } catch (Exception unexpected) {
            throw new ExtractionException(0, unexpected);
        }
    }

    /**
     * Text that starts with the marker is only HTML-decoded. Other text is JSON-unescaped first.
     * Both paths end with StringUnescaper.
     */
    public static String decodeHtmlText(String raw) throws JSONException {
        if (raw.startsWith(StringDecoder.decode(-612429454576756L, StringDecoder.table))) {
            return StringUnescaper.unescape(Html.fromHtml(raw).toString());
        } else {
            return StringUnescaper.unescape(Html.fromHtml(unwrapJsonHtml(raw)).toString());
        }
    }

    public static String unwrapJsonHtml(String rawJson) throws JSONException {
        // The raw text is inserted into a format template, parsed, and read back from one key.
        // getString throws JSONException when the key is absent, and parseEmbedJson uses that to
        // try a second form of the text.
        JSONObject root = new JSONObject(String.format(StringDecoder.decode(-612012842749044L, StringDecoder.table), rawJson));
        return root.getString(StringDecoder.decode(-612077267258484L, StringDecoder.table));
    }

    public static List<MediaFile> singleStream(String url, String referer) {
        // The stream label is the URL's extension in upper case. The returned list holds exactly
        // one element and cannot be modified.
        String label = RequestHelper.extractExtension(url).toUpperCase();
        return Collections.singletonList(MediaFile.fromUrl(url, referer, label));
    }

    public static List<MediaFile> parseJsonStreams(AppHelper helper, String payload, String referer) throws JSONException {
        // getString throws when the key is missing, and parseStreams turns that into code 6. When
        // meta parsing is off or the contents are empty, the result is an empty stream list and
        // not an error.
        JSONObject json = new JSONObject(payload);
        String hexContents = json.getString(StringDecoder.decode(-609276948581492L, StringDecoder.table));
        if (shouldParseMeta(helper) && !TextUtils.isEmpty(hexContents)) {
            String params = StringDecoder.decode(-609337078123636L, StringDecoder.table);
            return collectLinks(hexContents, params, referer);
        }
        return Collections.emptyList();
    }

    public static ArrayList<MediaFile> parseJsonArray(String payload, String referer) throws JSONException {
        JSONObject root = new JSONObject(payload);
        // Each array entry has a primary and an alternate key for each of two slots.
        // JSONObject.NULL counts as absent, so an entry yields zero, one or two files. For
        // example, three entries with both slots filled give six files in entry order.
        JSONArray array = root.getJSONArray(StringDecoder.decode(-609341373090932L, StringDecoder.table));
        ArrayList<MediaFile> results = new ArrayList<>();
        for (int i = 0; i < array.length(); ++i) {
            JSONObject entry = array.getJSONObject(i);
            Object front = entry.opt(StringDecoder.decode(-609384322763892L, StringDecoder.table));
            if (front == null || front == JSONObject.NULL) {
                front = entry.opt(StringDecoder.decode(-609470222109812L, StringDecoder.table));
            }
            Object back = entry.opt(StringDecoder.decode(-609500286880884L, StringDecoder.table));
            if (back == null || back == JSONObject.NULL) {
                back = entry.opt(StringDecoder.decode(-609586186226804L, StringDecoder.table));
            }
            if (front != null && front != JSONObject.NULL) {
                MediaFile file = MediaFile.fromUrl(front.toString(), referer, StringDecoder.decode(-609616250997876L, StringDecoder.table));
                results.add(file);
            }
            if (back != null && back != JSONObject.NULL) {
                MediaFile file = MediaFile.fromUrl(back.toString(), referer, StringDecoder.decode(-609629135899764L, StringDecoder.table));
                results.add(file);
            }
        }
        return results;
    }

    public static List<MediaFile> parseEmbedJson(AppHelper helper, String embedJs, String referer) throws JSONException {
        String jsonPayload;
        // The text is decoded in one of three ways, chosen by which marker it contains. The first
        // and last ways try unwrapJsonHtml, and if that throws, they run a regex replacement and
        // try once more. A second failure propagates as JSONException.
        if (embedJs.contains(StringDecoder.decode(-609642020801652L, StringDecoder.table))) {
            String html;
            try {
                html = Html.fromHtml(unwrapJsonHtml(embedJs)).toString();
            } catch (JSONException jsonEx) {
                String encoded = embedJs.replaceAll(StringDecoder.decode(-609779459755124L, StringDecoder.table), StringDecoder.decode(-609818114460788L, StringDecoder.table));
                html = Html.fromHtml(unwrapJsonHtml(encoded)).toString();
            }
            jsonPayload = html;
        } else if (embedJs.contains(StringDecoder.decode(-609830999362676L, StringDecoder.table))) {
            jsonPayload = Html.fromHtml(embedJs).toString();
        } else {
            String html;
            try {
                html = Html.fromHtml(unwrapJsonHtml(embedJs)).toString();
            } catch (JSONException jsonEx) {
                String encoded = embedJs.replaceAll(StringDecoder.decode(-609951258446964L, StringDecoder.table), StringDecoder.decode(-609989913152628L, StringDecoder.table));
                html = Html.fromHtml(unwrapJsonHtml(encoded)).toString();
            }
            jsonPayload = html;
        }
        JSONObject json = new JSONObject(jsonPayload);
        String url = json.getString(StringDecoder.decode(-610002798054516L, StringDecoder.table));
        String info = json.getString(StringDecoder.decode(-610019977923700L, StringDecoder.table));
        // When meta parsing is on and the info field is non-empty, collectLinks builds the list
        // with url as its direct link. Otherwise url becomes a single file with a fixed path.
        if (shouldParseMeta(helper) && !TextUtils.isEmpty(info)) {
            return collectLinks(info, url, referer);
        }
        String label = RequestHelper.extractExtension(url).toUpperCase();
        MediaFile file = MediaFile.fromUrl(url, referer, label);
        file.path = StringDecoder.decode(-610075812498548L, StringDecoder.table);
        return Collections.singletonList(file);
    }

    /**
     * Collects up to three kinds of MediaFile in this order: an optional direct link, one file per
     * source match, and at most one file from the first tag match.
     */
    public static ArrayList<MediaFile> collectLinks(String markup, String directLink, String referer) {
        ArrayList<MediaFile> collected = new ArrayList<>();
        if (!TextUtils.isEmpty(directLink)) {
            String fileName = RequestHelper.extractExtension(directLink).toUpperCase();
            MediaFile directFile = MediaFile.fromUrl(directLink, referer, fileName);
            directFile.path = StringDecoder.decode(-609242588843124L, StringDecoder.table);
            collected.add(directFile);
        }
        Matcher sourceMatcher = sourcePattern.matcher(markup);
        while (sourceMatcher.find()) {
            String type = sourceMatcher.group(1);
            String url = sourceMatcher.group(2);
            String description = Html.fromHtml(sourceMatcher.group(3)).toString();
            String path = url;
            // The path gets a fixed prefix unless the captured URL already starts with it. For
            // example, a URL "x" becomes the prefix followed by "x". An empty URL is left as it
            // is.
            boolean needsPrefix = !TextUtils.isEmpty(url) && !url.startsWith(StringDecoder.decode(-355921122757748L, StringDecoder.table));
            if (needsPrefix) {
                path = StringDecoder.decode(-355938302626932L, StringDecoder.table) + url;
            }
            // Each source file records group 1 as its mimeType and the prefixed group 2 as its
            // path. The HTML-decoded group 3 and the raw group 2 are passed to MediaFile.fromUrl.
            MediaFile sourceFile = MediaFile.fromUrl(description, referer, url);
            sourceFile.path = path;
            sourceFile.mimeType = type;
            collected.add(sourceFile);
        }
        Matcher tagMatcher = tagPattern.matcher(markup);
        if (tagMatcher.find()) {
            String tagId = tagMatcher.group(1);
            // The tag file is added only when ResourceTag knows the captured id. Its path becomes
            // the looked-up label and its mimeType the raw id.
            String tagLabel = ResourceTag.getTag(tagId);
            if (tagLabel != null) {
                MediaFile tagFile = MediaFile.fromUrl(Html.fromHtml(tagMatcher.group(2)).toString(), referer, StringDecoder.decode(-609259768712308L, StringDecoder.table));
                tagFile.path = tagLabel;
                tagFile.mimeType = tagId;
                collected.add(tagFile);
            }
        }
        return collected;
    }

    public static boolean shouldParseMeta(AppHelper helper) {
        // helper.extra must be a HashMap, and any other type throws ClassCastException. A stored
        // Boolean true for the key turns meta parsing on without any further checks.
        HashMap<?, ?> valueMap = (HashMap<?, ?>) helper.extra;
        String metaKey = StringDecoder.decode(-612236181048436L, StringDecoder.table);
        boolean cached = false;
        Object storedValue = valueMap.get(metaKey);
        if (storedValue != null && storedValue instanceof Boolean) {
            cached = (Boolean) storedValue;
        }
        if (cached) {
            return true;
        }
        String embedType = helper.getParam(StringDecoder.decode(-612322080394356L, StringDecoder.table));
        // When the parameter is missing or empty, meta parsing is on. Otherwise it is off only
        // when the parameter equals one of the two fixed values.
        if (!TextUtils.isEmpty(embedType)) {
            String metaString = StringDecoder.decode(-612373620001908L, StringDecoder.table);
            String jsString = StringDecoder.decode(-612395094838388L, StringDecoder.table);
            return !metaString.equals(embedType) && !jsString.equals(embedType);
        }
        return true;
    }

    public static boolean containsErrorHint(String html) {
        // The pattern is compiled on every call and may match anywhere in the page because find is
        // used.
        String regex = StringDecoder.decode(-611862518893684L, StringDecoder.table);
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(html).find();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so a checked exception passes
        // through without being declared. The RuntimeException return type lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
