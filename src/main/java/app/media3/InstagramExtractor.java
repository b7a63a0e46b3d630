/*
 * Extracts downloadable media (format lists with URLs, tags and thumbnails, plus title, thumbnail
 * and duration) for a post, either from a page that is already loaded or by trying named
 * strategies against a URL. fetch runs the names in strategyNames through tryStrategyByName, and
 * extract runs the names in retryContentTypes through tryStrategy via loadFromStrategies; in both,
 * the first result with content wins and its strategy name is recorded as the extract type. JSON
 * found in the page or returned by requests becomes FormatInfo lists through two paths. parseItems
 * handles item lists, dispatching on media type 1, 2 or a child list; parseNode, parseEdges and
 * parseMedia handle a single node or its edge list. Failed strategies are skipped, only the first
 * exception is kept, and it is rethrown as an ExtractException if nothing succeeds.
 */
package app.media3;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ai.AppConfig;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import app.resolver.HttpResponse;
import app.jsbridge.ExtractException;
import app.model.FormatInfo;
import app.model.FormatPart;
import app.model.VideoInfo;
import app.strings.StringDecoder;
import text2.TextBuilder;
import app.util.ListUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from the HttpExtractor overrides, only buildParams, fetchJsonArray and tryStrategyByName
 * use instance state (getUserAgent, this and super.fetch); every other helper is static and works
 * only on the JSON or Document it is given.
 */
public class InstagramExtractor extends HttpExtractor {
    public static final Pattern parseCommaPattern;
    public static final Pattern parseObjectPattern;
    public static final Pattern base64Pattern;
    public static final Pattern ownerIdPattern;
    public static final Pattern extraPattern;
    public static final Pattern unusedPattern;
    /**
     * Preferred widths in priority order, not in size order: a lookup returns the first of these
     * widths that is present, so 640 wins over 1080 when both exist, and a width outside this list
     * is never preferred.
     */
    public static final int[] imageWidths;
    /**
     * Seven strategy names that fetch tries in this order; tryStrategyByName maps each one, by
     * string equality, to case 0 to 6.
     */
    public static final String[] strategyNames;
    /**
     * Three in-page strategy names that loadFromStrategies tries in this order; tryStrategy maps
     * them to index 0, 1 and 2.
     */
    public static final String[] retryContentTypes;
    /**
     * Radix used by fetchJsonArray to turn a shortcode into a decimal media id, one character (one
     * base-64 digit) at a time.
     */
    public static final BigInteger idBase;
    public static final Pattern idExtractPattern;
    /**
     * Tried in order by extractVideoId; group 1 of the first pattern that finds a match is the id.
     */
    public static final Pattern[] mediaPatterns;

    static {
        // Every pattern and name is built once when the class loads, from the shared key table; a
        // pattern that fails to compile would make class initialization fail.
        String[] keys = StringDecoder.keys;
        parseCommaPattern = Pattern.compile(StringDecoder.decode(-377060951788660L, keys));
        parseObjectPattern = Pattern.compile(StringDecoder.decode(-377228455513204L, keys));
        base64Pattern = Pattern.compile(StringDecoder.decode(-377464678714484L, keys));
        ownerIdPattern = Pattern.compile(StringDecoder.decode(-377675132111988L, keys));
        extraPattern = Pattern.compile(StringDecoder.decode(-377769621392500L, keys));
        imageWidths = new int[]{640, 750, 1080};
        strategyNames = new String[]{StringDecoder.decode(-377889880476788L, keys), StringDecoder.decode(-377971484855412L, keys), StringDecoder.decode(-378031614397556L, keys), StringDecoder.decode(-378108923808884L, keys), StringDecoder.decode(-378194823154804L, keys), StringDecoder.decode(-378246362762356L, keys), StringDecoder.decode(-378323672173684L, keys)};
        retryContentTypes = new String[]{StringDecoder.decode(-378413866486900L, keys), StringDecoder.decode(-378465406094452L, keys), StringDecoder.decode(-378534125571188L, keys)};
        idBase = new BigInteger(String.valueOf(64));
        unusedPattern = Pattern.compile(StringDecoder.decode(-378598550080628L, keys));
        idExtractPattern = Pattern.compile(StringDecoder.decode(-378705924263028L, keys));
        mediaPatterns = new Pattern[]{Pattern.compile(StringDecoder.decode(-378753168903284L, keys)), Pattern.compile(StringDecoder.decode(-378804708510836L, keys)), Pattern.compile(StringDecoder.decode(-378869133020276L, keys))};
    }

    /**
     * The name and hosts go unchanged to HttpExtractor.
     */
    public InstagramExtractor(String name, String[] hosts) {
        super(name, hosts);
    }

    /**
     * Works on a page that is already parsed. Each in-page strategy gets the same Document and
     * HTML string, and the first one whose result has content has its name stored as the extract
     * type. If a Boolean true option is set, the first URL of the first format is then probed
     * before the result is returned.
     */
    public static VideoInfo loadFromStrategies(Document httpRequest, Map map) {
        try {
            String[] keys = StringDecoder.keys;
            // The HTML is serialized once and shared by all three strategies instead of being
            // rebuilt for each one.
            String body = httpRequest.html();
            int redirects = 0;
            Exception firstError = null;
            VideoInfo videoInfo = null;
            // An exception from one strategy does not stop the loop; only the first exception is
            // kept, for use if no later strategy produces content.
            for (String strategy : retryContentTypes) {
                try {
                    videoInfo = tryStrategy(httpRequest, body, strategy);
                    if (MediaUtils.hasContent(videoInfo)) {
                        videoInfo.setExtractType(strategy);
                        break;
                    }
                } catch (Exception e) {
                    if (firstError == null) {
                        firstError = e;
                    }
                }
            }
            if (MediaUtils.hasContent(videoInfo)) {
                // The probe runs only when this option is exactly Boolean.TRUE; a missing value, a
                // non-Boolean value or false skips it and returns the result directly.
                Object check = map.get(StringDecoder.decode(-376236318067828L, keys));
                if (check instanceof Boolean && (Boolean) check) {
                    // Takes the first URL of the first part of the first format, so only that
                    // single URL is checked, not the other formats.
                    String url = (String) ((FormatPart) ((FormatInfo) videoInfo.getDownloadInfoList().get(0)).getPartList().get(0)).getUrlList().get(0);
                    if (!StringUtils.isEmpty(url)) {
                        ThreadPoolExecutor executor = RequestHelper.executor;
                        try {
                            HttpClient httpClient = (HttpClient) AppConfig.instance.client;
                            StreamOptions options = RequestHelper.newRequest(null);
                            // The probe request reads no body and leaves redirects to the loop below.
                            options.maxBodyLength = 0;
                            options.followRedirects = false;
                            // follow up to three redirects until the first URL answers with 2xx
                            int lastStatus;
                            // Request count: redirects starts at 0 and is pre-incremented after
                            // each 300–303 answer, so the loop makes at most four requests, the
                            // first plus three redirects. For example, 302, 302, 302 and then 301
                            // ends with redirects at 4 and falls through to the throw.
                            do {
                                options.url = url;
                                HttpResponse response = httpClient.execute(options);
                                int statusCode = response.statusCode;
                                if (statusCode >= 200 && statusCode < 300) {
                                    return videoInfo;
                                }
                                // The next hop comes from a response header named by a fixed key,
                                // after normalizeUrl; if that yields null, the loop condition ends
                                // the probe.
                                url = UrlUtils.normalizeUrl(response.header(StringDecoder.decode(-422574720224372L, keys)));
                                lastStatus = response.statusCode;
                            } while (lastStatus >= 300 && lastStatus <= 303 && url != null && ++redirects <= 3);
                        } catch (Exception e) {}
                        // Reached when no answer was 2xx: a status outside 300–303, a missing
                        // redirect target, more than three redirects, or an exception.
                        throw new ExtractException(StringDecoder.decode(-376292152642676L, keys));
                    }
                }
                return videoInfo;
            }
            // No strategy gave content. The first recorded error is rethrown as it is if it
            // already is an ExtractException; otherwise it is wrapped so the cause is kept.
            if (firstError != null) {
                String message = StringDecoder.decode(-376412411726964L, keys);
                throw !(firstError instanceof ExtractException) ? new ExtractException(message, firstError, null, 0) : (ExtractException) firstError;
            }
            // No strategy gave content and none threw. Jsoup's attr returns an empty string when
            // nothing matches, so this check only fires when the selected attribute really
            // contains the marker text.
            String attr = httpRequest.select(StringDecoder.decode(-376511195974772L, keys)).attr(StringDecoder.decode(-376532670811252L, keys));
            if (!StringUtils.isEmpty(attr) && attr.contains(StringDecoder.decode(-372392322337908L, keys))) {
                ExtractException extractException = new ExtractException(StringDecoder.decode(-376558440615028L, keys));
                // Marked unrecoverable so callers can tell this failure apart from the generic one
                // thrown below.
                extractException.markUnrecoverable();
                throw extractException;
            }
            throw new ExtractException(StringDecoder.decode(-376725944339572L, keys), null, 0);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only the first item is read. Media type 1 takes the best image candidate, type 2 takes a
     * video version, and any other type is treated as a list of children. Returns null for a null
     * or empty list, or when nothing with content was built.
     */
    public static VideoInfo parseItems(JSONArray items, String pageUrl) throws JSONException {
        String[] keys = StringDecoder.keys;
        if (items == null || items.length() == 0) {
            return null;
        }
        VideoInfo videoInfo = new VideoInfo();
        JSONObject item = items.getJSONObject(0);
        ArrayList formats = new ArrayList<>();
        int mediaType = item.optInt(StringDecoder.decode(-367079447792756L, keys));
        if (mediaType == 1) {
            addDirectItem(pageUrl, item, formats);
        } else if (mediaType == 2) {
            addCandidateItem(pageUrl, item, formats);
        } else {
            // getJSONArray throws JSONException when the child list is missing, so an item of
            // unknown type with no children aborts the whole parse instead of returning null.
            JSONArray children = item.getJSONArray(StringDecoder.decode(-367126692433012L, keys));
            if (children != null && children.length() != 0) {
                for (int i = 0; i < children.length(); i++) {
                    JSONObject child = children.getJSONObject(i);
                    // Children with a type other than 1 or 2 are skipped without error.
                    int childType = child.optInt(StringDecoder.decode(-367191116942452L, keys));
                    if (childType == 1) {
                        addDirectItem(pageUrl, child, formats);
                    } else if (childType == 2) {
                        addCandidateItem(pageUrl, child, formats);
                    }
                }
            }
        }
        videoInfo.setDownloadInfoList(formats);
        // The title comes from a field of the caption object and is set only when that field is
        // non-empty; fillMetadata is not called here.
        JSONObject caption = item.optJSONObject(StringDecoder.decode(-368552621575284L, keys));
        String title = caption == null ? null : (String) caption.opt(StringDecoder.decode(-368586981313652L, keys));
        if (StringUtils.isNotEmpty(title)) {
            videoInfo.setTitle(title);
        }
        // Content is checked only after the title is set, so an item with a title but no usable
        // format still gives null.
        if (MediaUtils.hasContent(videoInfo)) {
            return videoInfo;
        }
        return null;
    }

    /**
     * Never returns null. A JSONException from parseEdges is printed and leaves the format list
     * null, but metadata is still filled, so the caller's content check decides whether the result
     * is used. A null node gives an empty list and no metadata.
     */
    public static VideoInfo parseNode(JSONObject node, String pageUrl) {
        LinkedList formats;
        try {
            formats = parseEdges(node, pageUrl);
        } catch (JSONException e) {
            e.printStackTrace();
            formats = null;
        }
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setDownloadInfoList(formats);
        fillMetadata(node, videoInfo);
        return videoInfo;
    }

    /**
     * A node without the sidecar object is one media entry and gives a single format. Otherwise
     * each edge's inner node becomes one format, in edge order. A null node gives an empty list.
     */
    public static LinkedList parseEdges(JSONObject node, String pageUrl) throws JSONException {
        String[] keys = StringDecoder.keys;
        LinkedList formats = new LinkedList<>();
        if (node != null) {
            JSONObject sidecar = node.optJSONObject(StringDecoder.decode(-367959916088436L, keys));
            if (sidecar == null) {
                formats.add(parseMedia(node, pageUrl));
                return formats;
            }
            JSONArray edges = sidecar.optJSONArray(StringDecoder.decode(-368067290270836L, keys));
            for (int i = 0; i < edges.length(); i++) {
                // parseMedia throws when an edge lacks its display URL key, so one bad edge fails
                // the whole list instead of being skipped.
                formats.add(parseMedia(edges.getJSONObject(i).optJSONObject(StringDecoder.decode(-368093060074612L, keys)), pageUrl));
            }
        }
        return formats;
    }

    /**
     * Builds name/position pairs from the image candidates, with the candidate URL in name and its
     * width in position, and skips candidates whose URL is empty. It then returns the first
     * candidate whose width equals an entry of imageWidths, taken in that order. Example: widths
     * 1080, 750 and 320 return the 750 candidate, because 640 is absent and 750 is checked before
     * 1080. Returns null when there are no candidates or no exact width match.
     */
    public static LoadState findBestCandidate(JSONObject item) {
        String[] keys = StringDecoder.keys;
        JSONObject imageVersions = item.optJSONObject(StringDecoder.decode(-368312103406708L, keys));
        if (imageVersions != null) {
            JSONArray candidates = imageVersions.optJSONArray(StringDecoder.decode(-368380822883444L, keys));
            if (candidates != null && candidates.length() != 0) {
                ArrayList namedValues = new ArrayList<>();
                for (int i = 0; i < candidates.length(); i++) {
                    JSONObject candidate;
                    try {
                        candidate = (JSONObject) candidates.get(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        continue;
                    }
                    LoadState namedValue = new LoadState();
                    namedValue.name = candidate.optString(StringDecoder.decode(-368428067523700L, keys));
                    namedValue.position = candidate.optInt(StringDecoder.decode(-368445247392884L, keys));
                    candidate.optInt(StringDecoder.decode(-368471017196660L, keys));
                    if (StringUtils.isNotEmpty(namedValue.name)) {
                        namedValues.add(namedValue);
                    }
                }
                for (int width : imageWidths) {
                    // Candidates are scanned in their original order for each width, so among
                    // duplicates of a preferred width the earliest one is returned.
                    for (LoadState namedValue : (ArrayList<LoadState>) namedValues) {
                        if (width == namedValue.position) {
                            return namedValue;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Adds one image format when a candidate of a preferred width exists, and nothing otherwise.
     * The URL's extension serves both as the upper-cased format label and as the file name. The
     * tag is a fixed template with its placeholder replaced by the image URL, and that URL is also
     * the thumbnail.
     */
    public static void addDirectItem(String pageUrl, JSONObject item, ArrayList formats) {
        LoadState best = findBestCandidate(item);
        if (best != null) {
            String fileName = RequestHelper.extractExtension(best.name);
            FormatInfo formatInfo = HttpClient2.createFormat(fileName.toUpperCase(), fileName, pageUrl, best.name, 0L);
            String imageUrl = best.name;
            String[] keys = StringDecoder.keys;
            formatInfo.setTag(StringDecoder.decode(-367238361582708L, keys).replace(StringDecoder.decode(-367324260928628L, keys), imageUrl));
            formatInfo.setThumbnail(best.name);
            formats.add(formatInfo);
        }
    }

    /**
     * Applies mediaPatterns in order to the string that extractAuthority returns for the URL, and
     * returns group 1 of the first pattern that finds a match, or null when none does.
     */
    public static String extractVideoId(String url) {
        String authority = UrlUtils.extractAuthority(url);
        for (Pattern pattern : mediaPatterns) {
            Matcher matcher = pattern.matcher(authority);
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        return null;
    }

    /**
     * Gathers the non-empty URLs from the video versions list, and ListUtils.pick with 1 chooses
     * the one that becomes the format. The thumbnail is the best image candidate found by
     * findBestCandidate, if there is one. Nothing is added when the list is missing or has no
     * non-empty URL.
     */
    public static void addCandidateItem(String pageUrl, JSONObject item, ArrayList formats) {
        String[] keys = StringDecoder.keys;
        JSONArray versions = item.optJSONArray(StringDecoder.decode(-368690060528756L, keys));
        Link mediaCandidate = null;
        if (versions != null) {
            ArrayList candidates = new ArrayList<>();
            for (int i = 0; i < versions.length(); i++) {
                JSONObject version;
                try {
                    version = (JSONObject) versions.get(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                    continue;
                }
                Link candidate = new Link();
                candidate.url = version.optString(StringDecoder.decode(-368754485038196L, keys));
                version.optInt(StringDecoder.decode(-368771664907380L, keys));
                version.optInt(StringDecoder.decode(-368797434711156L, keys));
                if (StringUtils.isNotEmpty(candidate.url)) {
                    candidates.add(candidate);
                }
            }
            if (candidates.size() > 0) {
                mediaCandidate = (Link) ListUtils.pick(1, candidates);
                LoadState best = findBestCandidate(item);
                if (best != null) {
                    // label holds the thumbnail URL; it stays null when no image candidate has a
                    // preferred width.
                    mediaCandidate.label = best.name;
                }
            }
        }
        if (mediaCandidate != null) {
            // String.replace throws NullPointerException on a null replacement, so a missing
            // thumbnail fills the placeholder with an empty string instead.
            String imageUrl = mediaCandidate.label != null ? mediaCandidate.label : "";
            String tag = StringDecoder.decode(-367238361582708L, keys).replace(StringDecoder.decode(-367324260928628L, keys), imageUrl);
            String videoUrl = mediaCandidate.url;
            String fileName = RequestHelper.extractExtension(videoUrl);
            FormatInfo formatInfo = HttpClient2.createFormat(fileName.toUpperCase(), fileName, pageUrl, videoUrl, 0L);
            formatInfo.setTag(tag);
            formatInfo.setThumbnail(mediaCandidate.label);
            formats.add(formatInfo);
        }
    }

    /**
     * Fills only fields that are still empty (title, thumbnail, zero duration), so values set
     * earlier, such as a caption title or page metadata, take precedence. The title falls back
     * through three keys in order and ends up empty if all of them are missing.
     */
    public static void fillMetadata(JSONObject node, VideoInfo videoInfo) {
        String[] keys = StringDecoder.keys;
        if (node != null) {
            if (StringUtils.isEmpty(videoInfo.getTitle())) {
                String title = node.optString(StringDecoder.decode(-368608456150132L, keys));
                if (StringUtils.isEmpty(title)) {
                    title = node.optString(StringDecoder.decode(-368634225953908L, keys));
                    if (StringUtils.isEmpty(title)) {
                        title = node.optString(StringDecoder.decode(-368677175626868L, keys));
                    }
                }
                videoInfo.setTitle(title);
            }
            if (StringUtils.isEmpty(videoInfo.getThumbnail())) {
                videoInfo.setThumbnail(node.optString(StringDecoder.decode(-368501081967732L, keys)));
            }
            if (videoInfo.getDuration() == 0) {
                // optDouble gives NaN for a missing key, and NaN.intValue() is 0, so the duration
                // stays 0; a present value is truncated, so 12.9 becomes 12.
                videoInfo.setDuration(Double.valueOf(node.optDouble(StringDecoder.decode(-368247678897268L, keys))).intValue());
            }
        }
    }

    /**
     * Builds one format for a media node. The display URL gets a fixed substring replaced and
     * supplies the default extension. A thumbnail is chosen from the resource list, and if the
     * node carries a video URL (directly, or as the first entry of a version array), the format
     * points at the video instead. Both variants carry the same thumbnail tag.
     */
    public static FormatInfo parseMedia(JSONObject media, String pageUrl) throws JSONException {
        String[] keys = StringDecoder.keys;
        // getString throws JSONException when the display URL key is missing, and this aborts the
        // node.
        String rawUrl = media.getString(StringDecoder.decode(-367414455241844L, keys));
        String displayUrl = rawUrl != null ? rawUrl.replace(StringDecoder.decode(-367341440797812L, keys), StringDecoder.decode(-367380095503476L, keys))
                : rawUrl;
        String fileName = RequestHelper.extractExtension(displayUrl);
        String format = fileName.toUpperCase();
        JSONArray resources = media.optJSONArray(StringDecoder.decode(-367465994849396L, keys));
        String imageUrl = null;
        if (resources != null) {
            // Maps width to source URL. With duplicate widths the later source overwrites the
            // earlier one in the map, while the strict < below keeps the first source seen at the
            // smallest width.
            HashMap urlsByWidth = new HashMap<>();
            int smallestWidth = Integer.MAX_VALUE;
            for (int i = 0; i < resources.length(); i++) {
                JSONObject resource = resources.getJSONObject(i);
                String src = resource.getString(StringDecoder.decode(-368840384384116L, keys));
                int width = resource.getInt(StringDecoder.decode(-368857564253300L, keys));
                urlsByWidth.put(width, src);
                // Default thumbnail: the smallest resource. Example: widths 1080, 640 and 320
                // start with the 320 source, and the loop below then switches to the 640 source
                // because 640 is preferred.
                if (width < smallestWidth) {
                    smallestWidth = width;
                    imageUrl = src;
                }
            }
            for (int width : imageWidths) {
                String preferred = (String) urlsByWidth.get(width);
                if (preferred != null) {
                    imageUrl = preferred;
                    break;
                }
            }
        }
        // The same substring replacement used on the display URL is applied to the thumbnail.
        if (imageUrl != null) {
            imageUrl = imageUrl.replace(StringDecoder.decode(-367341440797812L, keys), StringDecoder.decode(-367380095503476L, keys));
        }
        // Without any resource source, the display URL itself serves as the thumbnail.
        String thumbnail = imageUrl == null || imageUrl.length() == 0 ? displayUrl : imageUrl;
        String tag = StringDecoder.decode(-367238361582708L, keys).replace(StringDecoder.decode(-367324260928628L, keys), thumbnail);
        String videoUrl = media.optString(StringDecoder.decode(-367543304260724L, keys));
        if (StringUtils.isEmpty(videoUrl)) {
            // A missing array or entry is ignored and leaves videoUrl empty, which makes this an
            // image format.
            try {
                videoUrl = media.getJSONArray(StringDecoder.decode(-367586253933684L, keys)).getJSONObject(0)
                        .getString(StringDecoder.decode(-367654973410420L, keys));
            } catch (JSONException e) {}
        }
        if (StringUtils.isEmpty(videoUrl)) {
            // Image case: the format uses the display URL and its extension.
            FormatInfo formatInfo = HttpClient2.createFormat(format, fileName, pageUrl, displayUrl, 0L);
            formatInfo.setTag(tag);
            return formatInfo;
        }
        String videoFileName = RequestHelper.extractExtension(videoUrl);
        // Video case: the extension comes from the video URL, which may differ from the display
        // URL's extension.
        FormatInfo formatInfo = HttpClient2.createFormat(videoFileName.toUpperCase(), videoFileName, pageUrl, videoUrl, 0L);
        formatInfo.setTag(tag);
        return formatInfo;
    }

    /**
     * Parses group 1 of the first match in the HTML as a JSON object and walks two fixed keys down
     * to an array. No match, invalid JSON, a missing key or any other exception gives null after
     * printing the stack trace.
     */
    public static JSONArray extractJsonArray(String html) {
        Matcher matcher = parseCommaPattern.matcher(html);
        try {
            if (!matcher.find()) {
                return null;
            }
            String[] keys = StringDecoder.keys;
            return new JSONObject(matcher.group(1)).getJSONObject(StringDecoder.decode(-369136737127540L, keys)).getJSONArray(StringDecoder.decode(-369183981767796L, keys));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs one in-page strategy against a loaded Document. Index 0 reads an item list, index 1
     * reads a video URL from the page markup, and index 2 reads a media node. The page location is
     * passed along as the page URL of every format.
     */
    public static VideoInfo tryStrategy(Document httpRequest, String html, String strategy) {
        String pageUrl = httpRequest.location();
        String[] keys = StringDecoder.keys;
        int strategyIndex;
        if (strategy.equals(StringDecoder.decode(-370197594049652L, keys))) {
            strategyIndex = 0;
        } else {
            // 65535 means the name matched none of the three; no branch handles it, so the method
            // falls through to return null.
            strategyIndex = 65535;
        }
        if (strategy.equals(StringDecoder.decode(-370249133657204L, keys))) {
            strategyIndex = 1;
        }
        if (strategy.equals(StringDecoder.decode(-370313558166644L, keys))) {
            strategyIndex = 2;
        }
        JSONObject fallbackNode = null;
        if (strategyIndex != 0) {
            if (strategyIndex == 1) {
                // Markup-based path: page metadata fills the VideoInfo first, and this object is
                // returned even without a video URL, leaving the content check to the caller.
                VideoInfo videoInfo = new VideoInfo();
                PageMetadata.fill(videoInfo, httpRequest);
                String videoUrl = httpRequest.select(StringDecoder.decode(-375815411272820L, keys)).attr(StringDecoder.decode(-375987209964660L, keys));
                if (StringUtils.isEmpty(videoUrl)) {
                    // A second selector and attribute pair is tried only when the first gives an
                    // empty value.
                    videoUrl = httpRequest.select(StringDecoder.decode(-376021569703028L, keys)).attr(StringDecoder.decode(-376146123754612L, keys));
                }
                if (!StringUtils.isEmpty(videoUrl)) {
                    if (StringUtils.isEmpty(videoInfo.getTitle())) {
                        // The title falls back to a page parameter first, and then to a string
                        // built with the id taken from the URL.
                        videoInfo.setTitle(HttpClient2.getParam(httpRequest, StringDecoder.decode(-376180483492980L, keys)));
                        if (StringUtils.isEmpty(videoInfo.getTitle())) {
                            String videoId = extractVideoId(httpRequest.location());
                            if (!StringUtils.isEmpty(videoId)) {
                                String title = videoInfo.getTitle();
                                if (StringUtils.isNotEmpty(title)) {
                                    // drop everything after the last bullet character
                                    int bulletIndex = title.lastIndexOf(8226);
                                    if (bulletIndex > 0) {
                                        title = title.substring(0, bulletIndex).trim();
                                    }
                                }
                                // Joins the title, a fixed separator and the video id into the
                                // final title.
                                videoInfo.setTitle(TextBuilder.of(title).append(StringDecoder.decode(-376227728133236L, keys)).append(videoId).toString());
                            }
                        }
                    }
                    if (!StringUtils.isEmpty(videoUrl)) {
                        String fileName = RequestHelper.extractExtension(videoUrl);
                        // A format is added only when the URL has an extension, because that
                        // extension supplies both the label and the file name.
                        if (!StringUtils.isEmpty(fileName)) {
                            String format = fileName.toUpperCase();
                            String url = httpRequest.location();
                            List urls = Collections.singletonList(videoUrl);
                            ArrayList formats = new ArrayList<>();
                            // This overload takes a list of URLs; it is given a one-element list
                            // holding the video URL.
                            formats.add(HttpClient2.createFormat(format, fileName, url, urls, 0L, null));
                            videoInfo.setDownloadInfoList(formats);
                        }
                    }
                }
                return videoInfo;
            }
            if (strategyIndex == 2) {
                JSONObject node;
                try {
                    JSONArray array = extractJsonArray(html);
                    if (array != null && array.length() > 0) {
                        // Path 2 first looks for the node two levels down in the first element of
                        // the embedded array; a JSONException is printed and treated as no node.
                        node = array.getJSONObject(0).optJSONObject(StringDecoder.decode(-375712332057716L, keys))
                                .optJSONObject(StringDecoder.decode(-375746691796084L, keys));
                    } else {
                        node = null;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    node = null;
                }
                if (node == null) {
                    JSONObject data = extractJsonObject(html);
                    if (data != null) {
                        JSONObject graph = data.optJSONObject(StringDecoder.decode(-373466064161908L, keys));
                        // If the embedded object has the graph key, the node is read from inside
                        // it; otherwise the node is read straight from a top-level key.
                        fallbackNode = graph != null ? graph.optJSONObject(StringDecoder.decode(-373500423900276L, keys))
                                : data.optJSONObject(StringDecoder.decode(-373569143377012L, keys));
                    }
                    node = fallbackNode;
                }
                // parseNode accepts a null node and returns an empty VideoInfo, which the caller's
                // content check then rejects.
                return parseNode(node, pageUrl);
            }
        } else {
            try {
                // Path 0 looks for the item list in the embedded object first, and falls back to
                // the first element of the embedded array.
                JSONObject data = extractJsonObject(html);
                JSONArray items;
                if (data == null) {
                    items = null;
                } else {
                    items = data.optJSONArray(StringDecoder.decode(-373247020829812L, keys));
                }
                if (items == null) {
                    JSONArray array = extractJsonArray(html);
                    if (array != null && array.length() != 0) {
                        JSONObject first = array.optJSONObject(0);
                        if (first != null) {
                            items = first.optJSONArray(StringDecoder.decode(-373272790633588L, keys));
                        } else {
                            items = null;
                        }
                    } else {
                        items = null;
                    }
                }
                if (items != null) {
                    return parseItems(items, pageUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        // Reached for unknown strategy names, and when path 0 finds no item list.
        return null;
    }

    /**
     * Looks for an id in three places in order: idExtractPattern against an attribute of the
     * selected element, then ownerIdPattern against the whole HTML, then a fixed default string.
     * Jsoup's attr returns an empty string when nothing matches, so the first matcher always has
     * input.
     */
    public static String extractId(Document httpRequest) {
        String[] keys = StringDecoder.keys;
        String attr = httpRequest.select(StringDecoder.decode(-373298560437364L, keys)).attr(StringDecoder.decode(-373427409456244L, keys));
        Matcher matcher = idExtractPattern.matcher(attr);
        if (matcher.find()) {
            return matcher.group(1);
        }
        Matcher ownerMatcher = ownerIdPattern.matcher(httpRequest.html());
        if (ownerMatcher.find()) {
            return ownerMatcher.group(1);
        }
        return StringDecoder.decode(-373461769194612L, keys);
    }

    /**
     * Needs a cookie. The authority must match base64Pattern in full, giving the user name (group
     * 1) and the shortcode (group 2). A profile request gives the user id, and a second request
     * with that id lists reel items. The item whose shortcode equals the one from the URL is
     * parsed with parseMedia and fillMetadata. Returns null when any lookup finds nothing, and
     * JSON errors from the responses propagate.
     */
    public static VideoInfo fetchByShortcode(String authority, String cookie) throws JSONException {
        Matcher matcher = base64Pattern.matcher(authority);
        boolean matches = matcher.matches();
        String[] keys = StringDecoder.keys;
        String userName = StringDecoder.decode(-373637862853748L, keys);
        String shortcode;
        if (matches) {
            userName = matcher.group(1);
            shortcode = matcher.group(2);
        } else {
            // Without a match, user name and shortcode share the same fixed default, and the blank
            // check below decides whether any request is made.
            shortcode = userName;
        }
        boolean userNameBlank = StringUtils.isBlank(userName);
        VideoInfo videoInfo = null;
        if (!userNameBlank && !StringUtils.isBlank(shortcode)) {
            ArrayList headers = new ArrayList<>();
            headers.add(new Header(StringDecoder.decode(-369360075426932L, keys), StringDecoder.decode(-369407320067188L, keys)));
            headers.add(new Header(StringDecoder.decode(-369819636927604L, keys), cookie));
            // The profile request appends the user name to a fixed URL and sends the cookie
            // header; the user object is two fixed keys deep in the response.
            JSONObject user = new JSONObject(RequestHelper.postForBody(StringDecoder.decode(-369849701698676L, keys) + userName, headers))
                    .getJSONObject(StringDecoder.decode(-370128874572916L, keys)).getJSONObject(StringDecoder.decode(-370150349409396L, keys));
            String userId;
            try {
                userId = user.getString(StringDecoder.decode(-370171824245876L, keys));
            } catch (Exception e) {
                // Used when getString fails, for example when the id is stored as a number; get
                // still throws if the key is missing.
                userId = user.get(StringDecoder.decode(-370184709147764L, keys)).toString();
            }
            if (!StringUtils.isBlank(userId)) {
                JSONObject variables = new JSONObject();
                JSONArray ids = new JSONArray();
                ids.put(userId);
                // Query variables: a one-element id array and a false flag, serialized and
                // URL-encoded into the reel request URL.
                variables.put(StringDecoder.decode(-373642157821044L, keys), ids);
                variables.put(StringDecoder.decode(-373680812526708L, keys), false);
                String url = StringDecoder.decode(-373766711872628L, keys) + UrlUtils.encodeComponent(variables.toString());
                ArrayList reelHeaders = new ArrayList<>();
                reelHeaders.add(new Header(StringDecoder.decode(-374179028733044L, keys), StringDecoder.decode(-374234863307892L, keys)));
                reelHeaders.add(new Header(StringDecoder.decode(-374372302261364L, keys), StringDecoder.decode(-374441021738100L, keys)));
                reelHeaders.add(new Header(StringDecoder.decode(-374505446247540L, keys), StringDecoder.decode(-374552690887796L, keys)));
                reelHeaders.add(new Header(StringDecoder.decode(-375059497028724L, keys), cookie));
                JSONArray reels = new JSONObject(RequestHelper.postForBody(url, reelHeaders)).getJSONObject(StringDecoder.decode(-375089561799796L, keys))
                        .getJSONArray(StringDecoder.decode(-375111036636276L, keys));
                if (reels != null && reels.length() != 0) {
                    // Only the first reel is searched.
                    JSONArray items = reels.getJSONObject(0).getJSONArray(StringDecoder.decode(-375162576243828L, keys));
                    JSONObject match = null;
                    if (items != null && items.length() != 0) {
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.optJSONObject(i);
                            // optString gives an empty string for a missing key, and shortcode is
                            // known to be non-blank here, so items without a shortcode never
                            // match.
                            if (item != null && shortcode.equals(item.optString(StringDecoder.decode(-368827499482228L, keys)))) {
                                match = item;
                                break;
                            }
                        }
                    }
                    if (match != null) {
                        LinkedList formats = new LinkedList<>();
                        // The authority string is passed as the page URL of the format.
                        formats.add(parseMedia(match, authority));
                        videoInfo = new VideoInfo();
                        videoInfo.setDownloadInfoList(formats);
                        fillMetadata(match, videoInfo);
                    }
                }
            }
        }
        return videoInfo;
    }

    /**
     * Parses group 1 of the first match as a JSON object; gives null when there is no match or the
     * text is not valid JSON.
     */
    public static JSONObject extractJsonObject(String html) {
        Matcher matcher = parseObjectPattern.matcher(html);
        if (!matcher.find()) {
            return null;
        }
        try {
            return new JSONObject(matcher.group(1));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Tries each name in strategyNames in order and returns the first result with content. Unless
     * the option is Boolean true, that result is cut down to its first format. The first exception
     * from any strategy is kept and rethrown (wrapped unless already an ExtractException) only if
     * every strategy fails; with no exception at all, a plain ExtractException is thrown.
     */
    @Override
    public final VideoInfo fetch(URI uri, Map map) {
        try {
            String[] keys = StringDecoder.keys;
            Exception firstError = null;
            for (String strategy : strategyNames) {
                try {
                    VideoInfo videoInfo = tryStrategyByName(uri, map, strategy);
                    if (MediaUtils.hasContent(videoInfo)) {
                        if (MediaUtils.hasContent(videoInfo)) {
                            Object keepAll = map.get(StringDecoder.decode(-368114534911092L, keys));
                            // Without the option set to true, a result with three formats keeps
                            // only the first one.
                            if (!(keepAll instanceof Boolean) || !(Boolean) keepAll) {
                                List formats = videoInfo.getDownloadInfoList();
                                if (formats.size() > 1) {
                                    videoInfo.setDownloadInfoList(Collections.singletonList((FormatInfo) formats.get(0)));
                                }
                            }
                        }
                        String previousType = videoInfo.getExtractType();
                        if (StringUtils.isEmpty(previousType)) {
                            videoInfo.setExtractType(strategy);
                        } else {
                            // A result that already carries an extract type, set by the code the
                            // strategy ran, gets this strategy's name, a separator and that
                            // earlier type.
                            videoInfo.setExtractType(strategy + StringDecoder.decode(-369222636473460L, keys) + previousType);
                        }
                        return videoInfo;
                    }
                } catch (Exception e) {
                    if (firstError == null) {
                        firstError = e;
                    }
                }
            }
            String message = StringDecoder.decode(-369231226408052L, keys);
            // Three outcomes: an ExtractException is rethrown as it is, another exception becomes
            // the cause of a new ExtractException, and no exception at all gives a plain one with
            // the same message.
            throw !(firstError instanceof ExtractException) ? firstError == null ? new ExtractException(message) : new ExtractException(message, firstError, null, 0) : (ExtractException) firstError;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Delegates to loadFromStrategies and, on failure, attaches the page location and full HTML
     * under two fixed keys of an ErrorResponse's headers so the failing page can be inspected.
     */
    @Override
    public final VideoInfo extract(Document httpRequest, Map map) throws ExtractException {
        String[] keys = StringDecoder.keys;
        try {
            if (false) {
                throw (ExtractException) null;
            }
            return loadFromStrategies(httpRequest, map);
        } catch (ExtractException e) {
            ErrorResponse errorResponse = e.getExtractInfo();
            // An ErrorResponse that is missing, or has null headers, is replaced with a fresh one
            // holding an insertion-ordered map, and it is attached to the exception before the
            // entries are added.
            if (errorResponse == null || errorResponse.headers == null) {
                errorResponse = new ErrorResponse();
                errorResponse.headers = new LinkedHashMap<>();
                e.setExtractInfo(errorResponse);
            }
            // put overwrites any earlier values under these keys, and the same exception object is
            // rethrown so its type and recoverability are kept.
            errorResponse.headers.put(StringDecoder.decode(-369059427716212L, keys), httpRequest.location());
            errorResponse.headers.put(StringDecoder.decode(-369076607585396L, keys), httpRequest.html());
            throw e;
        } catch (Exception e) {
            ErrorResponse errorResponse = new ErrorResponse();
            LinkedHashMap headers = new LinkedHashMap<>();
            headers.put(StringDecoder.decode(-369098082421876L, keys), httpRequest.location());
            headers.put(StringDecoder.decode(-369115262291060L, keys), httpRequest.html());
            errorResponse.headers = headers;
            throw new ExtractException(e.getClass().getSimpleName(), e, errorResponse);
        }
    }

    /**
     * Walks the formats by index; a format whose tag is null or lacks the fixed prefix gets a tag
     * from formatTrackName for its position, and tags that already start with the prefix are left
     * alone.
     */
    @Override
    public final void numberTracks(VideoInfo videoInfo) {
        for (int i = 0; i < videoInfo.getDownloadInfoList().size(); i++) {
            FormatInfo formatInfo = (FormatInfo) videoInfo.getDownloadInfoList().get(i);
            String tag = formatInfo.getTag();
            if (tag == null || !tag.startsWith(StringDecoder.decode(-369338600590452L, StringDecoder.keys))) {
                formatInfo.setTag(formatTrackName(formatInfo, i));
            }
        }
    }

    /**
     * Fixed user agent, used by buildParams when the options give none or the caller asks for the
     * default.
     */
    @Override
    public final String getUserAgent() {
        return StringDecoder.decode(-372452451880052L, StringDecoder.keys);
    }

    /**
     * The options values under the extra-header key and the user-agent key must be Strings or
     * null, since both are cast. A blank user agent or useDefaultAgent selects getUserAgent(); the
     * extra header is added only when its value is non-blank.
     */
    public final ArrayList buildParams(String url, Map map, boolean useDefaultAgent) {
        String[] keys = StringDecoder.keys;
        String extraValue = (String) map.get(StringDecoder.decode(-368913398828148L, keys));
        String userAgent = (String) map.get(StringDecoder.decode(-368943463599220L, keys));
        ArrayList headers = RequestHelper.buildHeaders(url, StringUtils.isBlank(userAgent) || useDefaultAgent ? getUserAgent() : userAgent);
        if (StringUtils.isNotBlank(extraValue)) {
            headers.add(new Header(StringDecoder.decode(-368986413272180L, keys), extraValue));
        }
        return headers;
    }

    /**
     * Resolves a numeric media id, either converted from the shortcode in the URL or, without one,
     * scraped from the page itself. It then requests a JSON object whose array under a fixed key
     * is returned. Network failures become ExtractException code 14, and a response without that
     * array becomes code 6.
     */
    public final JSONArray fetchJsonArray(String url, Map map) throws ExtractException {
        String videoId = extractVideoId(url);
        String[] keys = StringDecoder.keys;
        boolean missingId = StringUtils.isEmpty(videoId);
        int found = 0;
        String mediaId;
        if (missingId) {
            mediaId = null;
        } else {
            // converts the id from base 64 to a decimal number
            BigInteger value = new BigInteger(StringDecoder.decode(-367672153279604L, keys));
            // Each character multiplies the running value by 64 and adds the character's index in
            // a fixed alphabet; for example, indexes 1 then 2 after a start value s give s·4096 +
            // 1·64 + 2.
            for (char c : videoId.toCharArray()) {
                value = value.multiply(idBase)
                        .add(new BigInteger(String.valueOf(StringDecoder.decode(-367680743214196L, keys).indexOf(c))));
            }
            mediaId = value.toString();
        }
        if (StringUtils.isEmpty(mediaId)) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                // Fallback when the URL has no shortcode: the page is loaded with the default user
                // agent and parsed with the URL as base URI, and extractId picks the id out of its
                // markup.
                Document page = Jsoup.parse(RequestHelper.postForBody(url, buildParams(url, map, true)), url);
                if (page == null) {
                    mediaId = null;
                } else {
                    mediaId = extractId(page);
                }
            } catch (IOException e) {
                throw new ExtractException(StringDecoder.decode(-372297833057396L, keys), e, null, 14);
            }
        }
        // The main request uses the caller's user agent when one is given (useDefaultAgent false),
        // plus one fixed extra header.
        ArrayList headers = buildParams(url, map, false);
        headers.add(new Header(StringDecoder.decode(-371288515742836L, keys), StringDecoder.decode(-371340055350388L, keys)));
        try {
            if (false) {
                throw (IOException) null;
            }
            String body = RequestHelper.postForBody(StringDecoder.decode(-373053747301492L, keys) + mediaId + StringDecoder.decode(-373216956058740L, keys), headers);
            try {
                return new JSONObject(body).getJSONArray(StringDecoder.decode(-371413069794420L, keys));
            } catch (JSONException e) {
                // The reason suffix depends on whether the body contains the same marker
                // loadFromStrategies looks for, so the message tells that case apart from other
                // malformed answers.
                String reason = (!StringUtils.isEmpty(body) && body.contains(StringDecoder.decode(-372392322337908L, keys)) ? 1 : found) != 0
                        ? StringDecoder.decode(-371438839598196L, keys) : StringDecoder.decode(-371498969140340L, keys);
                throw new ExtractException(StringDecoder.decode(-371503264107636L, keys) + reason, e, null, 6);
            }
        } catch (IOException e) {
            throw new ExtractException(StringDecoder.decode(-371640703061108L, keys), e, null, 14);
        }
    }

    /**
     * Maps the name to case 0–6 through a chain of comparisons. A later match overrides an earlier
     * value, and a name matching none stays 65535, which reaches the default and returns null.
     * Cases that find nothing break out and return null, so fetch moves on to the next strategy.
     */
    public final VideoInfo tryStrategyByName(URI uri, Map map, String strategy) {
        try {
            String url = uri.toString();
            String[] keys = StringDecoder.keys;
            int index0 = strategy.equals(StringDecoder.decode(-375188346047604L, keys)) ? 0 : 65535;
            int index1 = strategy.equals(StringDecoder.decode(-375278540360820L, keys)) ? 1 : index0;
            int index2 = strategy.equals(StringDecoder.decode(-375355849772148L, keys)) ? 2 : index1;
            int index3 = strategy.equals(StringDecoder.decode(-375415979314292L, keys)) ? 3 : index2;
            int index4 = strategy.equals(StringDecoder.decode(-375493288725620L, keys)) ? 4 : index3;
            int index5 = strategy.equals(StringDecoder.decode(-375579188071540L, keys)) ? 5 : index4;
            switch (strategy.equals(StringDecoder.decode(-375660792450164L, keys)) ? 6 : index5) {
                case 0:
                    {
                        String rewritten;
                        // If the URL contains both substrings, the second replacement overrides
                        // the first, since it is applied to the original URL again.
                        if (url.contains(StringDecoder.decode(-371739487308916L, keys))) {
                            rewritten = url.replace(StringDecoder.decode(-371812501752948L, keys), StringDecoder.decode(-371885516196980L, keys));
                        } else {
                            rewritten = null;
                        }
                        if (url.contains(StringDecoder.decode(-371962825608308L, keys))) {
                            rewritten = url.replace(StringDecoder.decode(-372048724954228L, keys), StringDecoder.decode(-372134624300148L, keys));
                        }
                        // No rewrite applies, so this strategy gives null.
                        if (StringUtils.isEmpty(rewritten)) {
                            break;
                        }
                        URI rewrittenUri = URI.create(rewritten);
                        // A copy is changed so that removing one key and forcing another to true
                        // reaches neither the caller's map nor later strategies.
                        HashMap options = new HashMap<>(map);
                        options.remove(StringDecoder.decode(-372211933711476L, keys));
                        options.put(StringDecoder.decode(-372241998482548L, keys), Boolean.TRUE);
                        return super.fetch(rewrittenUri, options);
                    }
                case 1:
                    try {
                        // ExtractExceptions from fetchJsonArray are not caught here and reach
                        // fetch, which may keep them as the first error; JSON errors from
                        // parseItems only give null.
                        return parseItems(fetchJsonArray(url, map), url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                case 2:
                    try {
                        // Uses a JSON object supplied by the caller under a fixed key; a value of
                        // another type fails the cast and, like any other error here, is printed
                        // and gives null.
                        JSONObject object = (JSONObject) map.get(StringDecoder.decode(-369016478043252L, keys));
                        if (object != null) {
                            return MediaUtils.fromJson(object);
                        }
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                case 3:
                    {
                        String videoId = extractVideoId(url);
                        // The request URL is a fixed prefix, the id from extractVideoId and a
                        // fixed suffix; the embedded object of the response is searched, and
                        // getJSONObject throws when its node key is missing.
                        JSONObject data = extractJsonObject(RequestHelper.postForBody(StringDecoder.decode(-376833318521972L, keys) + videoId
                                + StringDecoder.decode(-376957872573556L, keys), buildParams(url, map, false)));
                        if (data != null) {
                            return parseNode(data.getJSONObject(StringDecoder.decode(-376992232311924L, keys)), url);
                        }
                        break;
                    }
                case 4:
                    {
                        String videoId = extractVideoId(url);
                        // Without an id from the URL there is nothing to query, so this strategy
                        // gives null.
                        if (videoId == null) {
                            break;
                        }
                        JSONObject variables = new JSONObject();
                        variables.put(StringDecoder.decode(-370382277643380L, keys), videoId);
                        // The query variables hold the id, three fixed numeric values and a true
                        // flag, serialized and URL-encoded into the request URL; the node is two
                        // fixed keys deep in the response.
                        variables.put(StringDecoder.decode(-370425227316340L, keys), 3);
                        variables.put(StringDecoder.decode(-370511126662260L, keys), 40);
                        variables.put(StringDecoder.decode(-370601320975476L, keys), 24);
                        variables.put(StringDecoder.decode(-370691515288692L, keys), true);
                        return parseNode(new JSONObject(RequestHelper.postForBody(StringDecoder.decode(-370786004569204L, keys) + UrlUtils.encodeComponent(variables.toString()),
                                buildParams(url, map, false))).getJSONObject(StringDecoder.decode(-371198321429620L, keys))
                                .getJSONObject(StringDecoder.decode(-371219796266100L, keys)), url);
                    }
                case 5:
                    {
                        String authority = UrlUtils.extractAuthority(url);
                        ArrayList rules = new ArrayList<>();
                        // The list holds a single RequestConfig built from this extractor and the
                        // options, and its pattern and cookie decide whether the shortcode lookup
                        // runs.
                        rules.add(new RequestConfig(this, map));
                        for (RequestConfig rule : (ArrayList<RequestConfig>) rules) {
                            Pattern pattern = rule.pattern;
                            String cookie = rule.cookie;
                            // The authority must match the pattern in full, and the cookie must be
                            // non-blank and contain "ds_user_id"; otherwise the loop ends and the
                            // strategy gives null.
                            if (pattern.matcher(authority).matches() && !StringUtils.isBlank(cookie) && cookie.contains("ds_user_id")) {
                                try {
                                    return fetchByShortcode(authority, cookie);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    return null;
                                }
                            }
                        }
                        break;
                    }
                case 6:
                    // Plain fetch of the original URI by the superclass, with the options
                    // unchanged.
                    return super.fetch(uri, map);
                default:
                    break;
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Type erasure makes the cast to T a no-op, so the original throwable is thrown unchanged
     * without being wrapped; the RuntimeException return type lets callers write throw
     * sneakyThrow(...) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
