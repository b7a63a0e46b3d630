/*
 * Resolves a page reference into a VideoInfo with its playable streams. parseMedia first calls
 * findPlayerVersion to pull a version token out of the site's scripts. It then passes that token
 * to buildStreamUrl to form the metadata request, and again to parseStreamInfo, which fetches one
 * profile per track and turns the results into sorted MediaFile entries. The version must be found
 * before either of the other two runs, since both embed it in request URLs. The static patterns
 * and tables are built once at class load and are shared read-only by all instances, while each
 * instance keeps its own errorLog for failures.
 */
package app.extractor2;

import android.text.TextUtils;


import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.AppHelper;

import app.media3.BaseExtractor;
import app.media3.Header;
import app.media3.MediaUrlChecks;
import app.media3.MultiComparator;
import app.media3.RequestHelper;
import app.media3.ResultCallback;
import app.media3.UrlUtils;

import app.media4.AdResponse;
import app.media4.MediaFile;
import app.media4.VideoInfo;

import app.text.MediaUtils;

import app.network.ErrorLog;
import app.network.ExtractionException;

import strings.StringDecoder;

import text2.TextBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediaExtractor2 extends BaseExtractor {
    /**
     * embedUrlPattern and pathPattern pick the id out of the reference in buildStreamUrl,
     * videoIdPattern filters track ids in parseStreamInfo, and scriptPattern and versionPattern
     * drive findPlayerVersion.
     */
    public static final Pattern embedUrlPattern;
    public static final Pattern pathPattern;
    public static final Pattern videoIdPattern;
    /**
     * Track labels accepted as they are. A track whose probed label is not in this list gets its
     * label from its profile info instead.
     */
    public static final List knownTypes;
    /**
     * Maps a lower-cased language code to a display name. When a code has no entry,
     * parseStreamInfo uses the code itself.
     */
    public static final HashMap languageNames;
    public static final Pattern scriptPattern;
    /**
     * formatPattern supplies the quality value from a track locator. qualityPattern must match
     * that whole value for a track to be marked preferred.
     */
    public static final Pattern formatPattern;
    public static final Pattern qualityPattern;
    public static final Pattern versionPattern;
    /**
     * Kept per instance, so entries from every failed parseMedia call on the same extractor pile
     * up in this one log.
     */
    public final ErrorLog errorLog = new ErrorLog();

    static {
        String[] d = StringDecoder.table;
        embedUrlPattern = Pattern.compile(StringDecoder.decode(-1432441790598260L, d));
        pathPattern = Pattern.compile(StringDecoder.decode(-1432600704388212L, d));
        videoIdPattern = Pattern.compile(StringDecoder.decode(-1433167640071284L, d));

        knownTypes = Arrays.asList(new String[]{
            StringDecoder.decode(-1433373798501492L, d),
            StringDecoder.decode(-1433390978370676L, d),
            StringDecoder.decode(-1433408158239860L, d),
            StringDecoder.decode(-1433425338109044L, d),
            StringDecoder.decode(-1433442517978228L, d),
            StringDecoder.decode(-1433459697847412L, d),
            StringDecoder.decode(-1433476877716596L, d),
            StringDecoder.decode(-1433494057585780L, d),
            StringDecoder.decode(-1433511237454964L, d),
            StringDecoder.decode(-1433528417324148L, d),
            StringDecoder.decode(-1433545597193332L, d),
            StringDecoder.decode(-1433562777062516L, d),
            StringDecoder.decode(-1433584251898996L, d),
            StringDecoder.decode(-1433601431768180L, d),
            StringDecoder.decode(-1433618611637364L, d),
            StringDecoder.decode(-1433635791506548L, d),
            StringDecoder.decode(-1433652971375732L, d),
            StringDecoder.decode(-1433670151244916L, d),
            StringDecoder.decode(-1433691626081396L, d),
            StringDecoder.decode(-1433708805950580L, d),
            StringDecoder.decode(-1433725985819764L, d),
            StringDecoder.decode(-1433747460656244L, d),
            StringDecoder.decode(-1433764640525428L, d),
            StringDecoder.decode(-1433786115361908L, d),
            StringDecoder.decode(-1433803295231092L, d),
            StringDecoder.decode(-1433820475100276L, d),
            StringDecoder.decode(-1433837654969460L, d),
            StringDecoder.decode(-1433854834838644L, d),
            StringDecoder.decode(-1433872014707828L, d),
            StringDecoder.decode(-1433889194577012L, d),
            StringDecoder.decode(-1433906374446196L, d),
            StringDecoder.decode(-1433927849282676L, d),
            StringDecoder.decode(-1433945029151860L, d),
            StringDecoder.decode(-1433962209021044L, d),
            StringDecoder.decode(-1433979388890228L, d),
            StringDecoder.decode(-1433996568759412L, d),
            StringDecoder.decode(-1434018043595892L, d)
        });

        languageNames = new HashMap();
        languageNames.put(StringDecoder.decode(-1427060196576372L, d), StringDecoder.decode(-1427081671412852L, d));
        languageNames.put(StringDecoder.decode(-1427098851282036L, d), StringDecoder.decode(-1427150390889588L, d));
        languageNames.put(StringDecoder.decode(-1427163275791476L, d), StringDecoder.decode(-1427201930497140L, d));
        languageNames.put(StringDecoder.decode(-1427223405333620L, d), StringDecoder.decode(-1427249175137396L, d));
        languageNames.put(StringDecoder.decode(-1427266355006580L, d), StringDecoder.decode(-1427339369450612L, d));
        languageNames.put(StringDecoder.decode(-1427356549319796L, d), StringDecoder.decode(-1427399498992756L, d));
        languageNames.put(StringDecoder.decode(-1427420973829236L, d), StringDecoder.decode(-1427459628534900L, d));
        languageNames.put(StringDecoder.decode(-1427476808404084L, d), StringDecoder.decode(-1427511168142452L, d));
        languageNames.put(StringDecoder.decode(-1427532642978932L, d), StringDecoder.decode(-1427609952390260L, d));
        languageNames.put(StringDecoder.decode(-1427631427226740L, d), StringDecoder.decode(-1427670081932404L, d));
        languageNames.put(StringDecoder.decode(-1427687261801588L, d), StringDecoder.decode(-1427721621539956L, d));
        languageNames.put(StringDecoder.decode(-1427738801409140L, d), StringDecoder.decode(-1427773161147508L, d));
        languageNames.put(StringDecoder.decode(-1427790341016692L, d), StringDecoder.decode(-1427859060493428L, d));
        languageNames.put(StringDecoder.decode(-1427876240362612L, d), StringDecoder.decode(-1427919190035572L, d));
        languageNames.put(StringDecoder.decode(-1427936369904756L, d), StringDecoder.decode(-1427962139708532L, d));

        scriptPattern = Pattern.compile(StringDecoder.decode(-1434039518432372L, d));
        formatPattern = Pattern.compile(StringDecoder.decode(-1434151187582068L, d));
        qualityPattern = Pattern.compile(StringDecoder.decode(-1434292921502836L, d));
        versionPattern = Pattern.compile(StringDecoder.decode(-1434404590652532L, d));
    }

    public MediaExtractor2() {
        super(null, new String[]{StringDecoder.decode(-1427979319577716L, StringDecoder.table)}, new String[]{StringDecoder.decode(-1428116758531188L, StringDecoder.table)});
    }

    /**
     * Builds a new list of four headers in a fixed order on every call, so a caller may change its
     * copy without affecting any other request. The page, profile and metadata requests send these
     * headers, while script downloads send none.
     */
    public static ArrayList buildHeaders() {
        String[] d = StringDecoder.table;
        Header firstHeader = new Header(StringDecoder.decode(-1429194795322484L, d), StringDecoder.decode(-1429242039962740L, d));
        Header secondHeader = new Header(StringDecoder.decode(-1429761731005556L, d), StringDecoder.decode(-1429843335384180L, d));
        Header thirdHeader = new Header(StringDecoder.decode(-1429869105187956L, d), StringDecoder.decode(-1429942119631988L, d));
        Header fourthHeader = new Header(StringDecoder.decode(-1429955004533876L, d), StringDecoder.decode(-1429997954206836L, d));
        ArrayList headers = new ArrayList();
        headers.add(firstHeader);
        headers.add(secondHeader);
        headers.add(thirdHeader);
        headers.add(fourthHeader);
        return headers;
    }

    /**
     * Takes one of two routes. If embedUrlPattern finds a match, the result is a fixed prefix
     * followed by the whole match, and version is not used. Otherwise the id comes from
     * pathPattern, and the result is a query that carries the URL-encoded path and then the
     * version. A reference that fails both patterns and leaves the id empty falls back to its URL
     * path, so a malformed reference then raises MalformedURLException.
     */
    public static String buildStreamUrl(String url, String version) throws MalformedURLException {
        String id = StringDecoder.decode(-1430277127081076L, StringDecoder.table);
        Matcher matcher = embedUrlPattern.matcher(url);

        try {
            String encoded;
            if (matcher.find()) {
                encoded = StringDecoder.decode(-1430281422048372L, StringDecoder.table) + matcher.group(0);
                if (!TextUtils.isEmpty(encoded)) {
                    return encoded;
                } else {
                    URL parsed = new URL(url);
                    parsed.getPath();
                    return encoded;
                }
            } else {
                matcher = pathPattern.matcher(url);
                if (matcher.find()) {
                    // With pathPattern groups "a" and "b", the id becomes "a", then a fixed
                    // separator, then "b". With no match, the id keeps the default it was given at
                    // the start.
                    id = matcher.group(1) + StringDecoder.decode(-1430444630805620L, StringDecoder.table) + matcher.group(2);
                }

                if (TextUtils.isEmpty(id)) {
                    id = new URL(url).getPath();
                }

                String path = StringDecoder.decode(-1430453220740212L, StringDecoder.table) + id;
                // The prefixed id is encoded as a single component, so its separators cannot split
                // the outer query. The version is appended raw after a fixed separator.
                encoded = StringDecoder.decode(-1430556299955316L, StringDecoder.table) + UrlUtils.encodeComponent(path) + StringDecoder.decode(-1430740983549044L, StringDecoder.table) + version;
                if (!TextUtils.isEmpty(id)) {
                    return encoded;
                } else {
                    URL parsed = new URL(url);
                    parsed.getPath();
                    return encoded;
                }
            }
        } catch (Throwable th) {
            if (TextUtils.isEmpty(id)) {
                URL parsed = new URL(url);
                parsed.getPath();
            }
            throw th;
        }
    }

    /**
     * Reads the title, author id, track count and duration from the metadata JSON. For each valid
     * track it posts a profile request and keeps the track only when the reply has a non-empty
     * locator. Every kept track becomes a string map of locator, label, extension, quality, joined
     * description, type label and rank. Any missing required key throws JSONException, which
     * parseMedia reports as code 6.
     */
    public static VideoInfo parseStreamInfo(JSONObject json, String version) throws JSONException {
        String[] d = StringDecoder.table;
        String title = json.getString(StringDecoder.decode(-1432128257985652L, d));
        JSONObject owner = json.optJSONObject(StringDecoder.decode(-1430809703025780L, d));
        String id = json.getString(StringDecoder.decode(-1430831177862260L, d));
        // An empty top-level id falls back to a field of the owner object.
        if (TextUtils.isEmpty(id)) {
            id = owner.getString(StringDecoder.decode(-1430882717469812L, d));
        }

        // The track count is not used for looping. It is appended to every per-track profile
        // request.
        int trackCount = json.getInt(StringDecoder.decode(-1431033041325172L, d));
        JSONArray entries = json.getJSONObject(StringDecoder.decode(-1431045926227060L, d)).getJSONArray(StringDecoder.decode(-1431071696030836L, d));
        ArrayList tracks = new ArrayList();
        // Starting at -1 and incrementing before use visits indexes 0 to length-1. An empty array
        // gives no tracks and still returns a VideoInfo.
        int idx = -1;
        while (true) {
            if (idx >= entries.length() - 1) {
                break;
            }
            idx++;

            JSONObject entry = entries.getJSONObject(idx);
            String trackId = entry.getString(StringDecoder.decode(-1431127530605684L, d));
            // Only ids that match videoIdPattern in full and are non-empty trigger a network
            // request. Any other entry is skipped without error.
            if (videoIdPattern.matcher(trackId).matches() && !TextUtils.isEmpty(trackId)) {
                // Builds the request as the track id, a separator, the track count, a second
                // separator and the version.
                String request = MediaUtils.appendTwo(TextBuilder.startBuilder(trackId).append(StringDecoder.decode(-1431144710474868L, d)).append(trackCount), StringDecoder.decode(-1431191955115124L, d), version);
                String profile = RequestHelper.postForBody(request, buildHeaders());
                // An empty reply or an empty locator drops the track silently instead of failing
                // the whole parse.
                if (!profile.isEmpty()) {
                    JSONObject profileJson = new JSONObject(profile);
                    String locator = profileJson.getString(StringDecoder.decode(-1431243494722676L, d));
                    if (!locator.isEmpty()) {
                        JSONObject profileInfo = entry.getJSONObject(StringDecoder.decode(-1431260674591860L, d));
                        String category = profileInfo.getString(StringDecoder.decode(-1431290739362932L, d));
                        String extension = profileInfo.getString(StringDecoder.decode(-1431329394068596L, d));
                        // One category value is rewritten when the track id also contains a marker
                        // substring, so two kinds of track that share a category can be told apart
                        // later.
                        if (StringDecoder.decode(-1431372343741556L, d).equals(category) && trackId.contains(StringDecoder.decode(-1431389523610740L, d))) {
                            category = StringDecoder.decode(-1431410998447220L, d);
                        }

                        // optString gives an empty string for a missing key, and that selects the
                        // fixed default label. Otherwise only the first token of the probe string
                        // is used.
                        String probeString = entry.optString(StringDecoder.decode(-1431428178316404L, d));
                        String trackLabel;
                        if (!TextUtils.isEmpty(probeString)) {
                            trackLabel = probeString.split(StringDecoder.decode(-1431458243087476L, d))[0];
                        } else {
                            trackLabel = StringDecoder.decode(-1431466833022068L, d);
                        }

                        // The label comes from the profile when the probed one is not a known
                        // type. An empty profile label becomes the default code. A label that is a
                        // key of the local two-entry map is kept unchanged.
                        if (!knownTypes.contains(trackLabel)) {
                            trackLabel = profileInfo.getString(StringDecoder.decode(-1431471127989364L, d));
                            boolean emptyLabel = TextUtils.isEmpty(trackLabel);
                            String code = StringDecoder.decode(-1432192682495092L, d);
                            if (emptyLabel) {
                                trackLabel = code;
                            } else {
                                HashMap cache = new HashMap();
                                cache.put(StringDecoder.decode(-1432196977462388L, d), StringDecoder.decode(-1432239927135348L, d));
                                cache.put(StringDecoder.decode(-1432257107004532L, d), StringDecoder.decode(-1432304351644788L, d));
                                if (TextUtils.isEmpty((CharSequence) cache.get(trackLabel))) {
                                    // The language code is the first token of the last part,
                                    // trimmed and lower-cased. For example, if the parts are ["x",
                                    // " Ab cd"], the code is "ab" when the second separator splits
                                    // off " Ab". That code is then looked up in languageNames.
                                    String[] parts = trackLabel.split(StringDecoder.decode(-1432321531513972L, d));
                                    if (parts != null && parts.length > 0) {
                                        String tail = parts[parts.length - 1];
                                        code = tail.split(StringDecoder.decode(-1432330121448564L, d))[0].trim().toLowerCase();
                                    }

                                    trackLabel = (String) languageNames.get(code);
                                    if (TextUtils.isEmpty(trackLabel)) {
                                        trackLabel = code;
                                    }
                                }
                            }
                        }

                        // getBoolean needs the key to be present. Its absence aborts the whole
                        // parse rather than just this track.
                        boolean isDefault = entry.getBoolean(StringDecoder.decode(-1431514077662324L, d));

                        HashMap streamInfo = new HashMap();
                        streamInfo.put(StringDecoder.decode(-1431548437400692L, d), locator);
                        streamInfo.put(StringDecoder.decode(-1431565617269876L, d), trackLabel);
                        streamInfo.put(StringDecoder.decode(-1431582797139060L, d), extension);
                        if (category.equals(StringDecoder.decode(-1431604271975540L, d))) {
                            category = StringDecoder.decode(-1431655811583092L, d);
                        }

                        // A track counts as preferred when it is flagged as default or its id
                        // holds a marker substring.
                        boolean preferred = isDefault || trackId.contains(StringDecoder.decode(-1431677286419572L, d));
                        Matcher formatMatcher = formatPattern.matcher(locator);

                        // Each match overwrites the stored quality, so the last match in the
                        // locator wins. With no match, no quality is stored.
                        while (formatMatcher.find()) {
                            String qualityValue = formatMatcher.group(1);
                            streamInfo.put(StringDecoder.decode(-1431720236092532L, d), qualityValue);
                        }

                        // The description parts are added in the order category, quality, format
                        // and then the preferred marker, and empty values are left out.
                        ArrayList qualityParts = new ArrayList();
                        if (!TextUtils.isEmpty(category)) {
                            qualityParts.add(category);
                        }

                        String quality = (String) streamInfo.get(StringDecoder.decode(-1431737415961716L, d));
                        if (!TextUtils.isEmpty(quality) && StringDecoder.decode(-1431754595830900L, d).equals(quality)) {
                            streamInfo.put(StringDecoder.decode(-1431771775700084L, d), StringDecoder.decode(-1431788955569268L, d));
                        }

                        if (!TextUtils.isEmpty(quality)) {
                            qualityParts.add(quality);
                        }

                        String format = (String) streamInfo.get(StringDecoder.decode(-1431806135438452L, d));
                        if (!TextUtils.isEmpty(format)) {
                            qualityParts.add(format);
                        }

                        CharSequence qualityLabel = (CharSequence) streamInfo.get(StringDecoder.decode(-1430792523156596L, d));
                        // The marker and the -10 rank are applied when the quality value matches
                        // qualityPattern in full or the track is preferred.
                        boolean isPremum = qualityPattern.matcher(qualityLabel).matches() || preferred;
                        if (isPremum) {
                            qualityParts.add(StringDecoder.decode(-1431823315307636L, d));
                        }

                        // Picks one of three type labels. The first two apply only to the special
                        // category, and the quality decides between them. Every other category
                        // gets the third.
                        long tag = StringDecoder.decode(-1431857675046004L, d).equals(category) ? (StringDecoder.decode(-1431874854915188L, d).equals(quality) ? -1431892034784372L : -1431913509620852L) : -1431965049228404L;
                        String typeLabel = StringDecoder.decode(tag, d);
                        // Joins the parts with a separator that goes only between items. For
                        // example, [c, q, f] gives c, sep, q, sep, f, and an empty list gives "".
                        StringBuilder joined = new StringBuilder();
                        for (int i = 0; i < qualityParts.size(); i++) {
                            if (i > 0) {
                                joined.append(StringDecoder.decode(-1431986524064884L, d));
                                joined.append((String) qualityParts.get(i));
                            } else {
                                joined.append((String) qualityParts.get(i));
                            }
                        }

                        streamInfo.put(StringDecoder.decode(-1431995113999476L, d), joined.toString());
                        streamInfo.put(StringDecoder.decode(-1432038063672436L, d), typeLabel);
                        // The rank is the number -10 or 0 joined with a fixed suffix, so the
                        // stored value is a string, not a number.
                        streamInfo.put(StringDecoder.decode(-1432081013345396L, d), (isPremum ? -10 : 0) + StringDecoder.decode(-1432076718378100L, d));
                        tracks.add(streamInfo);
                    }
                }
            }
        }

        // The order of the streams is whatever MultiComparator gives over these maps. Without a
        // sort they would stay in entry order.
        Collections.sort(tracks, MultiComparator.INSTANCE);

        ArrayList mediaFiles = new ArrayList();
        Iterator iterator = tracks.iterator();
        while (iterator.hasNext()) {
            HashMap entryData = (HashMap) iterator.next();
            String link = (String) entryData.get(StringDecoder.decode(-1430929962110068L, d));
            String fileName = (String) entryData.get(StringDecoder.decode(-1430947141979252L, d));
            // A track is dropped when its locator fails the media URL check or its label equals
            // one excluded value. The check runs after sorting, so the order of the survivors is
            // kept.
            if (MediaUrlChecks.isMediaUrl(link) && !StringDecoder.decode(-1430964321848436L, d).equals(fileName)) {
                String stream = (String) entryData.get(StringDecoder.decode(-1430985796684916L, d));
                MediaFile mediaFile = new MediaFile();
                mediaFile.fileName = fileName;
                mediaFile.setUrl(link);
                mediaFile.mimeType = (String) entryData.get(StringDecoder.decode(-1431002976554100L, d));
                mediaFile.path = stream;
                // The media id is the stream path followed by a fixed suffix.
                mediaFile.mediaId = TextBuilder.startBuilder(stream).append(StringDecoder.decode(-1431024451390580L, d)).toString();
                mediaFiles.add(mediaFile);
            }
        }

        VideoInfo result = new VideoInfo();
        result.title = title;
        result.setStreams(mediaFiles);
        result.author = id;
        long durationMs = json.getLong(StringDecoder.decode(-1432154027789428L, d));
        // The duration is milliseconds divided with integer arithmetic, so 125999 ms becomes 125
        // seconds.
        result.duration = durationMs / 1000L;
        return result;
    }

    /**
     * Fetches a page and collects the group-1 script reference of every scriptPattern match in
     * page order. It then fetches those scripts from last to first, without headers, and returns
     * the first version found. Later scripts therefore take precedence over earlier ones, and a
     * page with no scripts, or with no version in any of them, gives a fixed fallback version.
     */
    public static String findPlayerVersion() {
        String[] d = StringDecoder.table;
        String page = RequestHelper.postForBody(StringDecoder.decode(-1432338711383156L, d), buildHeaders());
        Matcher scriptMatcher = scriptPattern.matcher(page);
        ArrayList scripts = new ArrayList();
        while (scriptMatcher.find()) {
            scripts.add(scriptMatcher.group(1));
        }

        for (int i = scripts.size() - 1; i >= 0; i--) {
            String script = (String) scripts.get(i);
            String content = RequestHelper.postForBody(script, null);
            Matcher versionMatcher = versionPattern.matcher(content);
            if (versionMatcher.find()) {
                return versionMatcher.group(1);
            }
        }

        return StringDecoder.decode(-1432437495630964L, d);
    }

    @Override
    public final AdResponse parseMedia(AppHelper request, ResultCallback callback) {
        // checked exceptions leave this method without being declared
        try {
            try {
                AdResponse response = new AdResponse();
                response.details = request;

                String version = findPlayerVersion();
                String url = buildStreamUrl((String) request.ref, version);
                String body = RequestHelper.postForBody(url, buildHeaders());
                JSONObject json = new JSONObject(body);
                response.extras = parseStreamInfo(json, version);
                return response;
            } catch (Exception error) {
                String[] d = StringDecoder.table;
                String ref = (String) request.ref;
                String message = error.getMessage();
                error.toString();
                ErrorLog log = this.errorLog;
                // Every failure is first recorded with the reference and its message, before it is
                // classified.
                log.putDeviceInfo(0, ref, message);
                if (error instanceof IOException) {
                    // An IOException maps to code 14 and is the only case whose exception does not
                    // carry the log.
                    throw new ExtractionException(14, error);
                } else if (error instanceof JSONException) {
                    String key = StringDecoder.decode(-1429083126172788L, d);
                    log.put(6, key);
                    throw new ExtractionException(6, error, log);
                } else if (!(error instanceof ExtractionException)) {
                    throw new ExtractionException(0, error, log);
                } else {
                    ExtractionException original = (ExtractionException) error;
                    String key = StringDecoder.decode(-1429138960747636L, d);
                    log.put(original.getCode(), key);
                    original.setExtractLog(log);
                    throw original;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so the outer throw only satisfies the language rule that
            // this path must end, and nothing is ever returned from here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so the very same throwable propagates with no wrapping,
     * whether checked or not.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
