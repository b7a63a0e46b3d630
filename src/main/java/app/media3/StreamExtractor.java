/*
 * Turns a fetched page into a VideoInfo along one of three routes chosen in extract. If the
 * location's scheme equals a fixed value, title, duration, thumbnail and one format come from
 * attributes of elements picked by fixed selectors. Otherwise, a configuration element's JSON
 * yields formats from its audio tracks or from one stream entry. Failing that, a video id drives
 * two RetryingJsonClient resolvers in turn, whose JSON arrays addStreams turns into formats;
 * parseStreams and parseStreamList normalise such JSON into entry arrays.
 */
package app.media3;

import ai.AppConfig;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Document;
import app.jsbridge.ExtractException;
import app.model.VideoInfo;
import org.jsoup.Jsoup;
import org.jsoup.select.Elements;
import strings.StringDecoder;
import text2.TextBuilder;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StreamExtractor extends HttpExtractor {

    /**
     * Matched in the first extract route; group 1 becomes the second half of the title.
     */
    public static final Pattern idPattern = Pattern.compile(StringDecoder.decode(-563754590211188L, StringDecoder.table));
    static {
        Pattern.compile(StringDecoder.decode(-563836194589812L, StringDecoder.table));
    }
    /**
     * Used in addStreams on a token address; group 1 is split into at least two numbers, and the
     * smaller one names the format.
     */
    public static final Pattern rangePattern = Pattern.compile(StringDecoder.decode(-564063827856500L, StringDecoder.table));
    public static final Pattern altPattern = Pattern.compile(StringDecoder.decode(-564123957398644L, StringDecoder.table));
    /**
     * normalizeUri keeps group 1 of a match and prepends a fixed prefix.
     */
    public static final Pattern redirectPattern = Pattern.compile(StringDecoder.decode(-564265691319412L, StringDecoder.table));
    /**
     * Group 1 is the owner, group 2 the video id and the optional group 3 the 1-based entry limit.
     */
    public static final Pattern streamPattern = Pattern.compile(StringDecoder.decode(-564394540338292L, StringDecoder.table));
    /**
     * extract asks this resolver first and fallbackResolver only when this one throws or yields no
     * content.
     */
    public final RetryingJsonClient primaryResolver = new RetryingJsonClient(this, 1);
    public final RetryingJsonClient fallbackResolver = new RetryingJsonClient(this, 0);

    public String pendingUrl = null;

    /**
     * Normalises a record into an array of stream entries, choosing the branch by the optString
     * type, which is empty when the field is missing. One type holds JSON text whose nested
     * object's values each become one entry. Any other type yields a single synthetic container of
     * sources with stream id and duration attached. A missing record object throws JSONException.
     */
    public static JSONArray parseStreamList(JSONObject data) throws JSONException {
        String type = data.optString(StringDecoder.decode(-557694391356532L, StringDecoder.table));
        JSONObject record = data.getJSONObject(StringDecoder.decode(-557715866193012L, StringDecoder.table));
        if (StringDecoder.decode(-557780290702452L, StringDecoder.table).equals(type)) {
            String mediaContent = getTypedString(record, StringDecoder.decode(-557836125277300L, StringDecoder.table));
            JSONObject mediaBlock = new JSONObject(mediaContent).getJSONObject(StringDecoder.decode(-558802492918900L, StringDecoder.table));
            Iterator<String> keys = mediaBlock.keys();
            JSONArray qualities = new JSONArray();
            while (keys.hasNext()) {
                qualities.put(mediaBlock.getJSONObject(keys.next()));
            }
            return qualities;
        }
        String htmlFragment;
        try {
            // Reads one typed key first and, on any exception, a second key; a failure there
            // propagates as JSONException.
            htmlFragment = getTypedString(record, StringDecoder.decode(-557891959852148L, StringDecoder.table));
        } catch (Exception e) {
            htmlFragment = getTypedString(record, StringDecoder.decode(-557964974296180L, StringDecoder.table));
        }
        String streamId = null;
        // The string read above is both the argument to RequestHelper.postForBody and Jsoup's base
        // URI, so relative attributes resolve against it; each element matched by the fixed
        // selector yields one source.
        AbstractCollection mediaElements = Jsoup.parse(RequestHelper.postForBody(htmlFragment, null), htmlFragment).select(StringDecoder.decode(-558428830764148L, StringDecoder.table));
        JSONArray sources = new JSONArray();
        Iterator it = mediaElements.iterator();
        while (it.hasNext()) {
            Node element = (Element) it.next();
            JSONObject source = new JSONObject();
            // Each source copies two attributes; Jsoup's attr gives an empty string for an absent
            // one.
            source.put(StringDecoder.decode(-558497550240884L, StringDecoder.table), element.attr(StringDecoder.decode(-558514730110068L, StringDecoder.table)));
            source.put(StringDecoder.decode(-558531909979252L, StringDecoder.table), element.attr(StringDecoder.decode(-558587744554100L, StringDecoder.table)));
            sources.put(source);
        }
        JSONObject mediaContainer = new JSONObject();
        mediaContainer.put(StringDecoder.decode(-559365133634676L, StringDecoder.table), StringDecoder.decode(-559386608471156L, StringDecoder.table));
        JSONObject sourceList = new JSONObject();
        mediaContainer.put(StringDecoder.decode(-559412378274932L, StringDecoder.table), sourceList);
        sourceList.put(StringDecoder.decode(-559459622915188L, StringDecoder.table), sources);
        // The stream id is optional: a missing section or key only prints the trace and leaves
        // streamId null, so no id is added.
        try {
            JSONObject section = record.getJSONObject(StringDecoder.decode(-558866917428340L, StringDecoder.table));
            String block = section.getString(StringDecoder.decode(-558948521806964L, StringDecoder.table));
            streamId = section.getJSONObject(block.toLowerCase() + StringDecoder.decode(-558969996643444L, StringDecoder.table)).getString(StringDecoder.decode(-559000061414516L, StringDecoder.table));
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        if (!StringUtils.isEmpty(streamId)) {
            mediaContainer.put(StringDecoder.decode(-558643579128948L, StringDecoder.table), streamId);
        }
        // The key must name an object already put into mediaContainer above, or getJSONObject
        // throws JSONException out of this method.
        JSONObject player = mediaContainer.getJSONObject(StringDecoder.decode(-558686528801908L, StringDecoder.table));
        String p = StringDecoder.decode(-558733773442164L, StringDecoder.table);
        int duration = 0;
        // Duration is read as whole seconds and stored in milliseconds: 95 is stored as 95000, and
        // an unreadable value as 0.
        try {
            duration = Integer.parseInt(getTypedString(record, StringDecoder.decode(-558042283707508L, StringDecoder.table)));
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        player.put(p, duration * 1000);
        return new JSONArray().put(mediaContainer);
    }

    /**
     * Wraps primaryData in a one-element array when it holds the probe object, else falls back to
     * parseStreamList on pageData. Missing pageData or primaryData throws JSONException directly.
     * A failing fallback becomes an ExtractException whose message ends with the cause's message.
     */
    public static JSONArray parseStreams(JSONObject payload) throws ExtractException, JSONException {
        JSONObject pageData = payload.getJSONObject(StringDecoder.decode(-559017241283700L, StringDecoder.table));
        JSONObject primaryData = pageData.getJSONObject(StringDecoder.decode(-559038716120180L, StringDecoder.table));
        JSONArray result = new JSONArray();
        try {
            primaryData.getJSONObject(StringDecoder.decode(-559103140629620L, StringDecoder.table));
            result.put(primaryData);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                return parseStreamList(pageData);
            } catch (Exception parseError) {
                throw new ExtractException(StringDecoder.decode(-559167565139060L, StringDecoder.table) + parseError.getMessage());
            }
        }
    }

    // Reads the string stored under the entry's lower-cased type name plus a fixed suffix.
    public static String getTypedString(JSONObject container, String key) throws JSONException {
        // Throws JSONException when the entry, its type field or the derived key is absent; a type
        // of Html makes it read html followed by the fixed suffix.
        JSONObject entry = container.getJSONObject(key);
        String kind = entry.getString(StringDecoder.decode(-559244874550388L, StringDecoder.table));
        return entry.getString(kind.toLowerCase() + StringDecoder.decode(-559266349386868L, StringDecoder.table));
    }

    /**
     * Returns the string under a fixed key inside the named object, or null after printing the
     * trace when either is missing or of the wrong type.
     */
    public static String getOptionalString(JSONObject container, String key) {
        try {
            return container.getJSONObject(key).getString(StringDecoder.decode(-559498277620852L, StringDecoder.table));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the video's format list and fills thumbnail, title and duration only where still
     * empty or zero. A limit of zero or less takes every entry, otherwise only 1-based position
     * limit: limit 3 reads just index 2. Entries without tracks give one format each, or one per
     * matching token; others go through HttpClient2.parseSources. The list replaces the video's,
     * even when empty.
     */
    public static void addStreams(VideoInfo videoInfo, String muxedUrl, int limit, JSONArray entries) throws JSONException {
        ArrayList downloadInfoList = new ArrayList<>();
        int i = 0;
        while (i < entries.length()) {
            if (limit <= 0 || i + 1 == limit) {
                JSONObject entry = entries.getJSONObject(i);
                JSONObject tracks = entry.optJSONObject(StringDecoder.decode(-561370883361908L, StringDecoder.table));
                if (tracks == null) {
                    String resolution = entry.optString(StringDecoder.decode(-563638626094196L, StringDecoder.table));
                    // When the first key holds the fixed value, the second key is read instead;
                    // optString gives an empty string for a missing key.
                    if (resolution == null || resolution.equals(StringDecoder.decode(-563681575767156L, StringDecoder.table))) {
                        resolution = entry.optString(StringDecoder.decode(-563685870734452L, StringDecoder.table));
                    }
                    // The same value becomes the thumbnail only when none is set yet.
                    if (StringUtils.isEmpty(videoInfo.getThumbnail())) {
                        videoInfo.setThumbnail(resolution);
                    }
                    if (videoInfo.getDuration() == 0 && entry.has(StringDecoder.decode(-559554112195700L, StringDecoder.table))) {
                        // Milliseconds become seconds by integer division: 61500 gives 61, and a
                        // missing inner value counts as 0.
                        int ms = entry.getJSONObject(StringDecoder.decode(-559601356835956L, StringDecoder.table)).optInt(StringDecoder.decode(-559648601476212L, StringDecoder.table), 0);
                        videoInfo.setDuration(ms / 1000);
                    }
                    // For this entry kind each token of a fixed kind becomes its own format; any
                    // other kind yields a single format for muxedUrl.
                    if (entry.getString(StringDecoder.decode(-561435307871348L, StringDecoder.table)).equals(StringDecoder.decode(-561456782707828L, StringDecoder.table))) {
                        JSONObject dataObj = entry.getJSONObject(StringDecoder.decode(-560876962122868L, StringDecoder.table));
                        JSONArray tokens = dataObj.getJSONArray(StringDecoder.decode(-560924206763124L, StringDecoder.table));
                        for (int t = 0; t < tokens.length(); t++) {
                            JSONObject token = tokens.getJSONObject(t);
                            if (token.getString(StringDecoder.decode(-560962861468788L, StringDecoder.table)).equals(StringDecoder.decode(-561018696043636L, StringDecoder.table))) {
                                String baseUrl = token.getString(StringDecoder.decode(-561061645716596L, StringDecoder.table));
                                String baseName = RequestHelper.extractExtension(baseUrl);
                                Matcher rangeMatcher = rangePattern.matcher(baseUrl);
                                String[] rangeValues;
                                String urlPart;
                                // Group 1 split into 1280 and 720 gives the label 720 plus a fixed
                                // suffix. With no match or fewer than two parts the upper-cased
                                // extension is used instead. A non-numeric part throws
                                // NumberFormatException, which is not caught here.
                                if (rangeMatcher.find()
                                        && (rangeValues = rangeMatcher.group(1).split(StringDecoder.decode(-563621446225012L, StringDecoder.table))).length >= 2) {
                                    int first = Integer.valueOf(rangeValues[0]);
                                    int second = Integer.valueOf(rangeValues[1]);
                                    int min = first < second ? first : second;
                                    urlPart = min + StringDecoder.decode(-563630036159604L, StringDecoder.table);
                                } else {
                                    urlPart = baseName.toUpperCase();
                                }
                                downloadInfoList.add(HttpClient2.createFormat(urlPart, baseName, muxedUrl, Collections.singletonList(baseUrl), 0L, null));
                            }
                        }
                    } else {
                        downloadInfoList.add(HttpClient2.createFormat(resolution, muxedUrl));
                        // Multi-media is flagged once the list holds more than one format,
                        // counting formats from earlier entries too.
                        if (downloadInfoList.size() > 1) {
                            videoInfo.setMultiMedia();
                        }
                    }
                } else {
                    String formatId = getOptionalString(entry, StringDecoder.decode(-558149657889908L, StringDecoder.table));
                    String thumbnail = null;
                    // formatId is null when getOptionalString failed, and it is passed on as is.
                    downloadInfoList.addAll(HttpClient2.parseSources(formatId, null));
                    String formatKey = StringDecoder.decode(-558214082399348L, StringDecoder.table);
                    try {
                        thumbnail = entry.getJSONObject(formatKey).getJSONObject(StringDecoder.decode(-559296414157940L, StringDecoder.table)).getString(StringDecoder.decode(-559347953765492L, StringDecoder.table));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (StringUtils.isEmpty(videoInfo.getThumbnail()) && !StringUtils.isEmpty(thumbnail)) {
                        videoInfo.setThumbnail(thumbnail);
                    }
                    String title = getOptionalString(entry, StringDecoder.decode(-558295686777972L, StringDecoder.table));
                    if (StringUtils.isEmpty(videoInfo.getTitle()) && !StringUtils.isEmpty(title)) {
                        videoInfo.setTitle(title);
                    }
                    String duration = getOptionalString(entry, StringDecoder.decode(-558321456581748L, StringDecoder.table));
                    // Taken as whole seconds without scaling; a non-numeric string throws
                    // NumberFormatException.
                    if (videoInfo.getDuration() == 0 && !StringUtils.isEmpty(duration)) {
                        videoInfo.setDuration(Integer.valueOf(duration));
                    }
                }
            }
            i++;
        }
        videoInfo.setDownloadInfoList(downloadInfoList);
    }

    /**
     * Sends a request with fixed headers, body and type through the shared client and returns one
     * string field of the JSON reply. A reply that is not JSON, lacks the field or holds an empty
     * value raises ExtractException with the raw body appended.
     */
    public static String fetchStringFromService() throws ExtractException {
        ArrayList<Header> headers = RequestHelper.buildHeaders(StringDecoder.decode(-561482552511604L, StringDecoder.table), StringDecoder.decode(-561486847478900L, StringDecoder.table));
        headers.add(new Header(StringDecoder.decode(-562088142900340L, StringDecoder.table), StringDecoder.decode(-562148272442484L, StringDecoder.table)));
        StreamOptions options = RequestHelper.newRequest(StringDecoder.decode(-562672258452596L, StringDecoder.table));
        options.body = StringDecoder.decode(-562878416882804L, StringDecoder.table);
        options.type = StringDecoder.decode(-422553245387892L, StringDecoder.table);
        options.headers.addAll(headers);
        String body = (String) ((HttpClient) AppConfig.instance.client).execute(options).body;
        String result = null;
        try {
            JSONObject json = new JSONObject(body);
            result = json.getString(StringDecoder.decode(-561078825585780L, StringDecoder.table));
        } catch (Exception e) {
        }
        if (result == null || result.isEmpty()) {
            throw new ExtractException(StringDecoder.decode(-561130365193332L, StringDecoder.table) + body);
        }
        return result;
    }

    public StreamExtractor() {
        // Passes a fixed first argument and the three pattern sources in stream, id, redirect
        // order, then sets two extra hosts on the inherited extraHosts field.
        super(StringDecoder.decode(-557501117828212L, StringDecoder.table),
                new String[]{streamPattern.pattern(), idPattern.pattern(), redirectPattern.pattern()}
        );
        this.extraHosts = new String[]{StringDecoder.decode(-557582722206836L, StringDecoder.table), StringDecoder.decode(-557642851748980L, StringDecoder.table)};
    }

    @Override
    public final VideoInfo extract(Document request, Map map) throws ExtractException {
        VideoInfo result = new VideoInfo();
        String target = UrlUtils.extractAuthority(request.location());
        if (UrlUtils.extractScheme(request.location()).equalsIgnoreCase(StringDecoder.decode(-559833285069940L, StringDecoder.table))) {
            Matcher matcher = idPattern.matcher(target);
            if (matcher.find()) {
                String authorSelector = StringDecoder.decode(-559893414612084L, StringDecoder.table);
                String authorAttr = StringDecoder.decode(-560000788794484L, StringDecoder.table);
                Element authorElement = request.select(authorSelector).first();
                String authorText = MediaUtils.attrValue(authorElement, authorAttr).trim();
                // 64 is the @ character. Text from the @ on is kept when it sits after index 0, so
                // Name @user gives @user, while text starting with @ or lacking it stays whole.
                int atIdx = authorText.indexOf(64);
                String authorName = atIdx > 0 ? authorText.substring(atIdx) : authorText;
                result.setTitle(authorName + "_" + matcher.group(1));
                String durationSelector = StringDecoder.decode(-560035148532852L, StringDecoder.table);
                String durationAttr = StringDecoder.decode(-560258486832244L, StringDecoder.table);
                Element durationElement = request.select(durationSelector).first();
                // Parsed as a float and truncated: 12.9 becomes 12; a non-numeric value throws
                // NumberFormatException.
                result.setDuration(((int) Float.valueOf(MediaUtils.attrValue(durationElement, durationAttr)).floatValue()));
                String thumbSelector = StringDecoder.decode(-560292846570612L, StringDecoder.table);
                String thumbAttr = StringDecoder.decode(-560417400622196L, StringDecoder.table);
                Element thumbElement = request.select(thumbSelector).first();
                result.setThumbnail(MediaUtils.attrValue(thumbElement, thumbAttr));
                String titleSelector = StringDecoder.decode(-560451760360564L, StringDecoder.table);
                String titleAttr = StringDecoder.decode(-560666508725364L, StringDecoder.table);
                Element titleElement = request.select(titleSelector).first();
                result.setDownloadInfoList(Collections.singletonList(HttpClient2.createFormat(MediaUtils.attrValue(titleElement, titleAttr), request.location())));
                return result;
            }
            // This route ends here: without an idPattern match the page is rejected rather than
            // tried on the other routes.
            throw new ExtractException(StringDecoder.decode(-560700868463732L, StringDecoder.table));
        }
        Matcher streamMatcher = streamPattern.matcher(target);
        Exception error = null;
        int limit = 0;
        String videoId = null;
        if (streamMatcher.find()) {
            String limitText = streamMatcher.group(3);
            // A missing group 3 gives limit 0, meaning all entries; the three-argument title is
            // used only for limits above 1.
            limit = limitText != null ? Integer.parseInt(limitText) : 0;
            String owner = streamMatcher.group(1);
            videoId = streamMatcher.group(2);
            if (limit > 1) {
                result.setTitle(String.format(StringDecoder.decode(-560765292973172L, StringDecoder.table), owner, videoId, Integer.valueOf(limit)));
            } else {
                result.setTitle(String.format(StringDecoder.decode(-560803947678836L, StringDecoder.table), owner, videoId));
            }
        }
        String configSelector = StringDecoder.decode(-560829717482612L, StringDecoder.table);
        Elements configElements = request.select(configSelector);
        Element configElement = configElements.first();
        // A configuration element takes precedence: once found, this route either returns or
        // throws, and the resolvers are never asked.
        if (configElement != null) {
            String streamUrl = request.location();
            // The element's data: a script's content.
            String configRaw = configElement.data();
            try {
                JSONObject configJson = new JSONObject(configRaw);
                // Looks for the config at one path and, if that object is absent, at a second
                // three-level path, then descends two more levels; any missing step throws
                // JSONException, handled below.
                JSONObject config = configJson.getJSONObject(StringDecoder.decode(-562882711850100L, StringDecoder.table)).optJSONObject(StringDecoder.decode(-562908481653876L, StringDecoder.table));
                if (config == null) {
                    config = configJson.getJSONObject(StringDecoder.decode(-562934251457652L, StringDecoder.table)).getJSONObject(StringDecoder.decode(-562960021261428L, StringDecoder.table)).getJSONObject(StringDecoder.decode(-563011560868980L, StringDecoder.table));
                }
                config = config.getJSONObject(StringDecoder.decode(-563037330672756L, StringDecoder.table)).getJSONObject(StringDecoder.decode(-563088870280308L, StringDecoder.table));
                String labelJson = config.optString(StringDecoder.decode(-563144704855156L, StringDecoder.table));
                if (StringUtils.isNotBlank(labelJson)) {
                    // Duration comes from the label text only when it is not blank.
                    result.setDuration(DurationParser.parseDuration(labelJson));
                }
                if (config.has(StringDecoder.decode(-563183359560820L, StringDecoder.table))) {
                    JSONArray audioTracks = config.getJSONArray(StringDecoder.decode(-563213424331892L, StringDecoder.table));
                    ArrayList downloadInfoList = new ArrayList<>();
                    for (int i = 0; i < audioTracks.length(); i++) {
                        // Same limit rule as addStreams; only tracks whose address equals the page
                        // location, ignoring case, yield a format.
                        if (limit <= 0 || i + 1 == limit) {
                            JSONObject track = audioTracks.getJSONObject(i);
                            String trackUrl = track.getString(StringDecoder.decode(-563243489102964L, StringDecoder.table));
                            if (trackUrl.equalsIgnoreCase(streamUrl)) {
                                String trackName = track.getString(StringDecoder.decode(-563299323677812L, StringDecoder.table));
                                String trackFile = RequestHelper.extractExtension(streamUrl);
                                String itag = trackFile.toUpperCase();
                                // The separator and limit are appended only when limit is 0, so
                                // the label then ends in 0.
                                if (limit == 0) {
                                    itag = itag + StringDecoder.decode(-563337978383476L, StringDecoder.table) + limit;
                                }
                                downloadInfoList.add(HttpClient2.createFormat(itag, trackFile, trackName, streamUrl, 0L));
                            }
                        }
                    }
                    if (downloadInfoList.size() > 1) {
                        result.setMultiMedia();
                    }
                    result.setDownloadInfoList(downloadInfoList);
                    return result;
                }
                // Without audio tracks one format is made for the page location, labelled by the
                // optional key's value or else the required key's; a missing required key throws
                // JSONException.
                result.setThumbnail(config.getString(StringDecoder.decode(-563346568318068L, StringDecoder.table)));
                String thumbRaw = config.getString(StringDecoder.decode(-563385223023732L, StringDecoder.table));
                String thumbnail = config.has(StringDecoder.decode(-563423877729396L, StringDecoder.table)) ? config.getString(StringDecoder.decode(-563462532435060L, StringDecoder.table)) : thumbRaw;
                result.setDownloadInfoList(Collections.singletonList(HttpClient2.createFormat(thumbnail, streamUrl)));
                return result;
            } catch (JSONException e) {
                throw new ExtractException(StringDecoder.decode(-563501187140724L, StringDecoder.table));
            }
        }
        if (StringUtils.isNotEmpty(videoId)) {
            String pageUrl = request.location();
            ArrayList<RetryingJsonClient> resolvers = new ArrayList<>();
            resolvers.add(this.primaryResolver);
            resolvers.add(this.fallbackResolver);
            Iterator<RetryingJsonClient> resolverIter = resolvers.iterator();
            // Each attempt re-runs addStreams on the same result, so a later resolver replaces the
            // earlier format list, and the extract type records which resolver mode produced it.
            while (resolverIter.hasNext()) {
                RetryingJsonClient resolver = resolverIter.next();
                try {
                    JSONArray streams = resolver.requestWithRetry(videoId);
                    addStreams(result, pageUrl, limit, streams);
                    result.setExtractType(resolver.mode == 0 ? StringDecoder.decode(-549722932055156L, StringDecoder.table) : StringDecoder.decode(-555976404438132L, StringDecoder.table));
                    // The first resolver whose data passes MediaUtils.hasContent wins and ends the
                    // loop.
                    if (MediaUtils.hasContent(result)) {
                        return result;
                    }
                } catch (Exception e2) {
                    if (error == null) {
                        error = e2;
                    }
                }
            }
            // If no resolver gave content and any one threw, extraction fails even when the other
            // returned data without content.
            if (error != null) {
                throw new ExtractException(StringDecoder.decode(-561259214212212L, StringDecoder.table), error);
            }
            return result;
        }
        return result;
    }

    @Override
    public final URI normalizeUri(URI uri) {
        // Rewrites a matching URI to a fixed prefix plus group 1; a non-matching URI, or one whose
        // rewrite fails URI parsing, is returned unchanged.
        Matcher matcher = redirectPattern.matcher(uri.toString());
        if (matcher.find()) {
            try {
                return new URI(StringDecoder.decode(-559717320952948L, StringDecoder.table) + matcher.group(1));
            } catch (URISyntaxException e) {
                return uri;
            }
        }
        return uri;
    }
}
