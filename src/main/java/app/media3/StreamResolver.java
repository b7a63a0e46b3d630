/*
 * Turns a fetched page into a playable stream description for one service. The constructor builds
 * a filter chain with a search client followed by a URL extractor, and parseMedia runs that chain
 * on the request and wraps the result in an AdResponse. resolveSource picks one of four page
 * layouts from the source name, finds an embedded JSON payload with a regular expression, and
 * walks it to a single MediaFile inside a VideoInfo. Three of the layouts share fromJson for that
 * last step, while the first reads its own JSON shape. attachHeader can then add one request
 * header to every stream of a result.
 */
package app.media3;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppHelper;
import app.jsbridge.ExtractException;
import app.media4.AdResponse;
import app.media4.MediaFile;
import app.media4.VideoInfo;
import app.service.ServiceType;
import app.wrap.FilterChain;
import strings.StringDecoder;
import text2.TextBuilder;

/**
 * Extractor registered under ServiceType.service with one pattern string and the three hostNames.
 * Its only per-instance state is the filter chain; the parsing helpers are static and share
 * nothing but the compiled patterns below.
 */
public final class StreamResolver extends BaseExtractor {

    /**
     * Used by the fourth layout; group 1 holds JSON text that may run past the object and is cut
     * at a marker before parsing.
     */
    public static final Pattern payloadPattern;
    public static final String[] endpointPaths;
    public static final String[] hostNames;
    /**
     * Used by the first layout; group 1 must be a complete JSON object.
     */
    public static final Pattern jsonPattern;
    /**
     * Used by the second layout; group 1 is URL-encoded JSON handed to parseJsonPayload.
     */
    public static final Pattern embedPattern;
    /**
     * Used by the third layout, with the same group 1 contract as embedPattern.
     */
    public static final Pattern iframePattern;

    static {
        // The three host names are gathered in a local array before publishing them, so hostNames
        // is assigned exactly once.
        String[] hosts = new String[3];
        endpointPaths = new String[]{StringDecoder.decode(-538903909436532L, StringDecoder.table), StringDecoder.decode(-538976923880564L, StringDecoder.table), StringDecoder.decode(-539045643357300L, StringDecoder.table), StringDecoder.decode(-539122952768628L, StringDecoder.table)};
        hosts[0] = StringDecoder.decode(-539200262179956L, StringDecoder.table);
        hosts[1] = StringDecoder.decode(-539273276623988L, StringDecoder.table);
        hosts[2] = StringDecoder.decode(-539346291068020L, StringDecoder.table);
        hostNames = hosts;
        payloadPattern = Pattern.compile(StringDecoder.decode(-538624736562292L, StringDecoder.table));
        jsonPattern = Pattern.compile(StringDecoder.decode(-539376355839092L, StringDecoder.table));
        embedPattern = Pattern.compile(StringDecoder.decode(-539672708582516L, StringDecoder.table));
        iframePattern = Pattern.compile(StringDecoder.decode(-539947586489460L, StringDecoder.table));
    }

    /**
     * Applied by parseMedia; its filters run in the order the constructor adds them.
     */
    public final FilterChain chain;

    public StreamResolver() {
        super(ServiceType.service, new String[]{StringDecoder.decode(-533608214760564L, StringDecoder.table)}, hostNames);
        this.chain = new FilterChain(11);
        SearchWebClient searchClient = new SearchWebClient();
        // The cast assumes FilterChain keeps its filters in an ArrayList, otherwise construction
        // fails with ClassCastException.
        ArrayList filters = (ArrayList) chain.filters;
        // The search client goes in first and the URL extractor second, and that order is the
        // order the chain applies them.
        filters.add(searchClient);
        filters.add(new UrlExtractor());
    }

    /**
     * URL-decodes the payload with the named charset, parses it, and descends four nested objects
     * to reach the player object. A missing level makes getJSONObject throw, which surfaces as an
     * ExtractException whose message starts with the source name.
     */
    public static JSONObject parseJsonPayload(String source, String encoded) throws ExtractException {
        String[] table = StringDecoder.table;
        try {
            JSONObject player = new JSONObject(URLDecoder.decode(encoded, StringDecoder.decode(-533818668158068L, table))).getJSONObject(StringDecoder.decode(-533844437961844L, table)).getJSONObject(StringDecoder.decode(-533870207765620L, table)).getJSONObject(StringDecoder.decode(-533913157438580L, table)).getJSONObject(StringDecoder.decode(-533951812144244L, table));
            if (player != null) {
                return player;
            }
            throw new ExtractException(source + StringDecoder.decode(-533999056784500L, table));
        } catch (JSONException error) {
            // Bad JSON or any missing nested key ends up here, with the original error kept as the
            // cause.
            throw new ExtractException(source + StringDecoder.decode(-534188035345524L, table), error);
        } catch (UnsupportedEncodingException error) {
            // Raised only if the charset name passed to URLDecoder is not supported by the
            // runtime.
            throw new ExtractException(TextBuilder.start(source).append(StringDecoder.decode(-534346949135476L, table)).toString(), error);
        }
    }

    /**
     * The html argument is only ever used as the referer of the resulting stream, and content is
     * the page text that is searched. The method returns null when the source name matches none of
     * the four layouts or the layout's pattern finds nothing. A payload that is found but
     * malformed throws ExtractException instead.
     */
    public static VideoInfo resolveSource(String source, String html, String content) throws ExtractException {
        String referer = html;
        String page = content;
        String[] table = StringDecoder.table;
        // maps the source name to one of the four page layouts below
        char c = 65535;
        if (source.equals(StringDecoder.decode(-536382763633780L, table))) {
            c = 0;
        }
        if (source.equals(StringDecoder.decode(-536460073045108L, table))) {
            c = 1;
        }
        if (source.equals(StringDecoder.decode(-536537382456436L, table))) {
            c = 2;
        }
        if (source.equals(StringDecoder.decode(-536606101933172L, table))) {
            c = 3;
        }
        switch (c) {
            case 0:
                // Layout 0 reads its JSON directly from group 1 of jsonPattern.
                Matcher jsonMatcher = jsonPattern.matcher(page);
                if (!jsonMatcher.find()) {
                    return null;
                }
                try {
                    String payload = jsonMatcher.group(1);
                    String mediaPath = StringDecoder.decode(-537409260817524L, table);
                    JSONObject source2 = new JSONObject(payload);
                    Iterator<String> keys = source2.keys();
                    String keyword = null;
                    // Stops at the first key ending with mediaPath; keyword is reset to null when
                    // no key qualifies, so the check below fails.
                    while (true) {
                        if (keys.hasNext()) {
                            keyword = keys.next();
                            if (keyword.endsWith(mediaPath)) {
                                break;
                            }
                        } else {
                            keyword = null;
                            break;
                        }
                    }
                    JSONObject json = null;
                    JSONObject selected = null;
                    if (!TextUtils.isEmpty(keyword)) {
                        json = source2.getJSONObject(keyword).getJSONObject(StringDecoder.decode(-537426440686708L, table)).getJSONObject(StringDecoder.decode(-537469390359668L, table));
                        selected = json.getJSONObject(StringDecoder.decode(-537512340032628L, table));
                    }
                    // A missing key and a missing nested object both lead to the same
                    // ExtractException.
                    if (json == null || selected == null) {
                        throw new ExtractException(StringDecoder.decode(-537538109836404L, table));
                    }
                    // Takes the last array entry, so ["a", "b"] yields "b". A non-string or empty
                    // entry counts as no stream.
                    JSONArray stream = selected.optJSONArray(StringDecoder.decode(-537709908528244L, table));
                    Object last = null;
                    if (stream != null && stream.length() != 0) {
                        last = stream.opt(stream.length() - 1);
                    }
                    String streamUrl = last instanceof String ? last.toString() : null;
                    if (streamUrl == null || streamUrl.length() == 0) {
                        throw new ExtractException(StringDecoder.decode(-537731383364724L, table));
                    }
                    VideoInfo info = new VideoInfo();
                    // The referer is attached to the MediaFile, and the type label is upper-cased
                    // before being passed in.
                    MediaFile mediaFile = MediaFile.fromUrl(streamUrl, referer, StringDecoder.decode(-537860232383604L, table).toUpperCase());
                    mediaFile.fileName = StringDecoder.decode(-537877412252788L, table);
                    info.setStreams(Collections.singletonList(mediaFile));
                    String author = null;
                    // Author is the last entry of the first name array. The second array is read
                    // only when the first is absent, empty, or ends in an empty string.
                    JSONArray names = json.optJSONArray(StringDecoder.decode(-537894592121972L, table));
                    if (names != null && names.length() > 0) {
                        author = names.optString(names.length() - 1);
                    }
                    if (author == null || author.length() == 0) {
                        JSONArray fallbackNames = json.optJSONArray(StringDecoder.decode(-537924656893044L, table));
                        if (fallbackNames != null && fallbackNames.length() > 0) {
                            author = fallbackNames.optString(fallbackNames.length() - 1);
                        }
                    }
                    info.author = author;
                    // Title comes from one field. When that is empty it is formatted from a code
                    // field, and when that is empty too it uses the current time in milliseconds.
                    String ext = json.optString(StringDecoder.decode(-537980491467892L, table));
                    if (TextUtils.isEmpty(ext)) {
                        String code = json.optString(StringDecoder.decode(-538001966304372L, table));
                        if (TextUtils.isEmpty(code)) {
                            code = String.valueOf(System.currentTimeMillis());
                        }
                        ext = String.format(StringDecoder.decode(-538014851206260L, table), code);
                    }
                    info.title = ext;
                    // optInt gives 0 when the duration key is missing, but the duration is left
                    // untouched when the whole object is absent.
                    JSONObject meta = selected.optJSONObject(StringDecoder.decode(-538083570682996L, table));
                    if (meta != null) {
                        info.duration = meta.optInt(StringDecoder.decode(-538126520355956L, table));
                    }
                    return info;
                } catch (JSONException error) {
                    throw new ExtractException(StringDecoder.decode(-538165175061620L, table), error);
                }
            case 1:
                // Layouts 1 and 2 differ only in which pattern finds the encoded payload; both
                // then go through parseJsonPayload and fromJson.
                Matcher htmlMatcher = embedPattern.matcher(page);
                if (!htmlMatcher.find()) {
                    return null;
                }
                return fromJson(parseJsonPayload(source, htmlMatcher.group(1)), referer);
            case 2:
                Matcher htmlMatcher2 = iframePattern.matcher(page);
                if (!htmlMatcher2.find()) {
                    return null;
                }
                return fromJson(parseJsonPayload(source, htmlMatcher2.group(1)), referer);
            case 3:
                Matcher htmlMatcher3 = payloadPattern.matcher(page);
                if (!htmlMatcher3.find()) {
                    return null;
                }
                String ext2 = htmlMatcher3.group(1);
                JSONObject selected2 = null;
                try {
                    // Cuts the captured text at the first marker so that trailing page text does
                    // not break JSON parsing. Without the marker, the whole capture is parsed.
                    int endIndex = ext2.indexOf(StringDecoder.decode(-534591762271348L, table));
                    String candidate = endIndex != -1 ? ext2.substring(0, endIndex) : ext2;
                    JSONObject parsed = null;
                    JSONObject target = null;
                    // Any failure in this block is printed and swallowed, so the fixed-path
                    // fallback below still runs.
                    try {
                        parsed = new JSONObject(candidate);
                        JSONObject candidates = parsed.getJSONObject(StringDecoder.decode(-534789330766964L, table));
                        Iterator<String> iterator = candidates.keys();
                        // Narrows the page to the region between a start marker and the first end
                        // marker found. Up to three end markers are tried in order, and whichever
                        // is found first cuts the page.
                        int idx = page.indexOf(StringDecoder.decode(-534862345210996L, table));
                        if (idx > -1) {
                            page = page.substring(idx);
                        }
                        int idx2 = page.indexOf(StringDecoder.decode(-534961129458804L, table));
                        if (idx2 > -1) {
                            page = page.substring(0, idx2);
                        }
                        if (idx2 <= -1) {
                            idx2 = page.indexOf(StringDecoder.decode(-535029848935540L, table));
                        }
                        if (idx2 <= -1) {
                            idx2 = page.indexOf(StringDecoder.decode(-535064208673908L, table));
                        }
                        if (idx2 > -1) {
                            page = page.substring(0, idx2);
                        }
                        // the last candidate found in the page is kept; one whose non-empty name is found too wins at once
                        while (iterator.hasNext()) {
                            JSONObject candidate2 = candidates.getJSONObject(iterator.next());
                            // getString throws when either field is missing, which abandons the
                            // whole candidate search in favour of the fallback.
                            String fileName = candidate2.getString(StringDecoder.decode(-535167287889012L, table));
                            String language = candidate2.getString(StringDecoder.decode(-535188762725492L, table));
                            if (!page.contains(language)) {
                                continue;
                            }
                            target = candidate2;
                            if (!TextUtils.isEmpty(fileName) && page.contains(fileName)) {
                                break;
                            }
                        }
                        // A matched candidate is used only when the parsed payload also has this
                        // key.
                        if (parsed.has(StringDecoder.decode(-535566719847540L, table)) && target != null) {
                            selected2 = target;
                        }
                    } catch (Exception error2) {
                        error2.printStackTrace();
                    }
                    if (selected2 == null) {
                        // If the first parse failed, parsed is null and the text is parsed again.
                        // That second parse throws the same error, which the outer catch turns
                        // into an ExtractException.
                        JSONObject payload2 = parsed;
                        if (payload2 == null) {
                            payload2 = new JSONObject(candidate);
                        }
                        selected2 = payload2.getJSONObject(StringDecoder.decode(-535639734291572L, table)).getJSONObject(StringDecoder.decode(-535721338670196L, table)).getJSONObject(StringDecoder.decode(-535764288343156L, table)).getJSONObject(StringDecoder.decode(-535802943048820L, table));
                        // Even after the fixed path succeeds, the payload must carry this key or
                        // the layout is rejected.
                        if (!payload2.has(StringDecoder.decode(-535850187689076L, table))) {
                            throw new ExtractException(StringDecoder.decode(-535931792067700L, table));
                        }
                    }
                } catch (Exception error3) {
                    error3.printStackTrace();
                    throw new ExtractException(StringDecoder.decode(-536172310236276L, table), error3);
                }
                return fromJson(selected2, referer);
            default:
                return null;
        }
    }

    /**
     * Does nothing when data is null or the parameter is empty. Otherwise the header is set on
     * every stream, creating a header map where a stream has none. put replaces any earlier values
     * stored under the same header name.
     */
    public static void attachHeader(VideoInfo info, AppHelper data) {
        String[] table = StringDecoder.table;
        if (data != null) {
            String header = data.getParam(StringDecoder.decode(-536679116377204L, table));
            if (!TextUtils.isEmpty(header)) {
                Iterator<MediaFile> it = ((List<MediaFile>) info.streams).iterator();
                while (it.hasNext()) {
                    MediaFile mediaFile = it.next();
                    Map<String, List<String>> headers = mediaFile.headers;
                    if (headers == null) {
                        mediaFile.headers = new HashMap();
                        headers = mediaFile.headers;
                    }
                    headers.put(StringDecoder.decode(-536709181148276L, table), Collections.singletonList(header));
                }
            }
        }
    }

    /**
     * Builds a one-stream VideoInfo from a payload. The title falls back to a formatted code, or
     * to the current time in milliseconds, in the same way as layout 0.
     */
    public static VideoInfo fromJson(JSONObject payload, String referer) throws ExtractException {
        VideoInfo info = new VideoInfo();
        String[] table = StringDecoder.table;
        String code = payload.optString(StringDecoder.decode(-536739245919348L, table));
        String title = payload.optString(StringDecoder.decode(-536752130821236L, table));
        if (TextUtils.isEmpty(title)) {
            if (TextUtils.isEmpty(code)) {
                code = String.valueOf(System.currentTimeMillis());
            }
            title = String.format(StringDecoder.decode(-536773605657716L, table), code);
        }
        info.title = title;
        try {
            // Duration, author and URL all come from this nested object. If it is missing, the
            // JSONException becomes an ExtractException without a cause.
            JSONObject item = payload.getJSONObject(StringDecoder.decode(-536842325134452L, table));
            info.duration = item.optInt(StringDecoder.decode(-536868094938228L, table));
            info.author = item.optString(StringDecoder.decode(-536906749643892L, table));
            // The URL is taken from a second field when the first is empty, and an empty result
            // from both fields is an error.
            String url = item.optString(StringDecoder.decode(-536932519447668L, table));
            if (TextUtils.isEmpty(url)) {
                url = item.optString(StringDecoder.decode(-536971174153332L, table));
            }
            if (TextUtils.isEmpty(url)) {
                throw new ExtractException(StringDecoder.decode(-537061368466548L, table));
            }
            MediaFile mediaFile = MediaFile.fromUrl(url, referer, StringDecoder.decode(-537027008728180L, table).toUpperCase());
            mediaFile.fileName = StringDecoder.decode(-537044188597364L, table);
            info.setStreams(Collections.singletonList(mediaFile));
            return info;
        } catch (JSONException error) {
            throw new ExtractException(StringDecoder.decode(-537258936962164L, table));
        }
    }

    /**
     * Wraps the request and the chain's output in a new AdResponse. Any exception from the chain
     * is printed and turned into a null return instead of being thrown.
     */
    @Override
    public final AdResponse parseMedia(AppHelper data, ResultCallback callback) {
        try {
            AdResponse adResponse = new AdResponse();
            adResponse.details = data;
            adResponse.extras = chain.apply(data);
            return adResponse;
        } catch (Exception error) {
            error.printStackTrace();
            return null;
        }
    }
}
