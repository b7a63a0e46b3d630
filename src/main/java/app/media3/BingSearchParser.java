/*
 * Resolves a page URL into a VideoInfo of playable streams. parseMedia wraps parseResponse and
 * turns every failure into an ExtractionException that carries an error code and the shared
 * ErrorLog. parseResponse fetches the page and takes an id from the request URL with linkPattern.
 * It gets a JSON API address either from a template found by extractPayload or by building one,
 * posts to it and walks the returned groups of stream entries. Playlist entries become one
 * MediaFile per variant and direct entries become single files, with sectionTable supplying
 * labels, ids and widths for known names, before the results are deduplicated, sorted and given an
 * author, duration and title.
 */
package app.media3;

import android.text.TextUtils;
import android.webkit.CookieManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppHelper;
import app.network.ErrorLog;
import app.network.ExtractionException;
import app.media4.AdResponse;
import app.media4.MediaFile;
import app.media4.VideoInfo;
import app.media2.MultiComparator;
import strings.StringDecoder;

public final class BingSearchParser extends BaseExtractor {
    /**
     * extractPayload applies this to the fetched page text, and capture group 1 must hold a JSON
     * object.
     */
    public static final Pattern resultPattern = Pattern.compile(StringDecoder.decode(-383958669266036L, StringDecoder.table));
    /**
     * parseResponse searches the request URL with this rather than matching all of it. Capture
     * group 1 is the id that is put into, or appended to, the API address.
     */
    public static final Pattern linkPattern = Pattern.compile(StringDecoder.decode(-384108993121396L, StringDecoder.table));
    /**
     * Lookup rows of four strings. Column 0 is compared with a group key or a variant's resolution
     * label, column 1 becomes the MediaFile mediaId, and column 3 is parsed with Integer.parseInt
     * into its width, so column 3 must stay numeric. The first row whose column 0 matches wins.
     */
    public static final String[][] sectionTable = {
        new String[]{StringDecoder.decode(-383086790904948L, StringDecoder.table), StringDecoder.decode(-383159805348980L, StringDecoder.table), StringDecoder.decode(-383185575152756L, StringDecoder.table), StringDecoder.decode(-383215639923828L, StringDecoder.table)},
        new String[]{StringDecoder.decode(-383224229858420L, StringDecoder.table), StringDecoder.decode(-383245704694900L, StringDecoder.table), StringDecoder.decode(-383284359400564L, StringDecoder.table), StringDecoder.decode(-383314424171636L, StringDecoder.table)},
        new String[]{StringDecoder.decode(-383327309073524L, StringDecoder.table), StringDecoder.decode(-383344488942708L, StringDecoder.table), StringDecoder.decode(-383378848681076L, StringDecoder.table), StringDecoder.decode(-383408913452148L, StringDecoder.table)},
        new String[]{StringDecoder.decode(-383421798354036L, StringDecoder.table), StringDecoder.decode(-383438978223220L, StringDecoder.table), StringDecoder.decode(-383460453059700L, StringDecoder.table), StringDecoder.decode(-383490517830772L, StringDecoder.table)},
        new String[]{StringDecoder.decode(-383503402732660L, StringDecoder.table), StringDecoder.decode(-383520582601844L, StringDecoder.table), StringDecoder.decode(-383542057438324L, StringDecoder.table), StringDecoder.decode(-383567827242100L, StringDecoder.table)},
        new String[]{StringDecoder.decode(-383580712143988L, StringDecoder.table), StringDecoder.decode(-383597892013172L, StringDecoder.table), StringDecoder.decode(-383619366849652L, StringDecoder.table), StringDecoder.decode(-383645136653428L, StringDecoder.table)},
        new String[]{StringDecoder.decode(-383658021555316L, StringDecoder.table), StringDecoder.decode(-383675201424500L, StringDecoder.table), StringDecoder.decode(-383696676260980L, StringDecoder.table), StringDecoder.decode(-383722446064756L, StringDecoder.table)},
        new String[]{StringDecoder.decode(-383735330966644L, StringDecoder.table), StringDecoder.decode(-383752510835828L, StringDecoder.table), StringDecoder.decode(-383773985672308L, StringDecoder.table), StringDecoder.decode(-383799755476084L, StringDecoder.table)},
        new String[]{StringDecoder.decode(-383812640377972L, StringDecoder.table), StringDecoder.decode(-383829820247156L, StringDecoder.table), StringDecoder.decode(-383851295083636L, StringDecoder.table), StringDecoder.decode(-383877064887412L, StringDecoder.table)},
        new String[]{StringDecoder.decode(-383885654822004L, StringDecoder.table), StringDecoder.decode(-383902834691188L, StringDecoder.table), StringDecoder.decode(-383924309527668L, StringDecoder.table), StringDecoder.decode(-383950079331444L, StringDecoder.table)}
    };

    public BingSearchParser() {
        super(null, new String[]{StringDecoder.decode(-379487608310900L, StringDecoder.table)}, new String[]{StringDecoder.decode(-379582097591412L, StringDecoder.table)});
    }

    /**
     * Returns an AdResponse whose details hold the request and whose extras hold the parsed
     * VideoInfo. Failures are mapped and then rethrown unchecked: IOException becomes code 14
     * without the log, JSONException becomes code 6 with a log entry, an ExtractionException keeps
     * its own code and gains the log, and anything else becomes code 0.
     */
    @Override // app.media3.BaseExtractor
    public final AdResponse parseMedia(AppHelper appHelper, ResultCallback callback) {
        String[] MediaSizeConstant = StringDecoder.table;
        // One log is shared with parseResponse, so entries written during extraction are attached
        // to whichever exception leaves this method.
        ErrorLog errorLog = new ErrorLog();
        try {
            AdResponse response = new AdResponse();
            response.details = appHelper;
            response.extras = parseResponse(appHelper, errorLog);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            String message = e.getMessage();
            e.toString();
            // Records the request URL and message before the failure type is checked, so every
            // path below carries them.
            errorLog.putDeviceInfo(0, (String) appHelper.ref, message);
            if (e instanceof IOException) {
                throw sneakyThrow(new ExtractionException(14, e));
            }
            if (e instanceof JSONException) {
                String b = StringDecoder.decode(-379676586871924L, MediaSizeConstant);
                errorLog.put(6, b);
                throw sneakyThrow(new ExtractionException(6, e, errorLog));
            }
            if (!(e instanceof ExtractionException)) {
                throw sneakyThrow(new ExtractionException(0, e, errorLog));
            }
            ExtractionException extractionException = (ExtractionException) e;
            // The exception's own code is reused as the log key, so callers still see the original
            // failure category.
            errorLog.put(extractionException.getCode(), StringDecoder.decode(-379732421446772L, MediaSizeConstant));
            extractionException.setExtractLog(errorLog);
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds request headers as a map from header name to a list of values. One fixed entry is
     * always present. A second entry, holding the cookies that CookieManager has for the given
     * URL, is added only when that lookup succeeds and returns a non-empty string. Any Throwable
     * from CookieManager is swallowed, which leaves only the fixed entry.
     */
    public static HashMap buildCookieMap(String str) {
        HashMap hashMap = new HashMap();
        ArrayList arrayList = new ArrayList();
        String cookie = null;
        arrayList.add(StringDecoder.decode(-381347329150068L, StringDecoder.table));
        hashMap.put(StringDecoder.decode(-381871315160180L, StringDecoder.table), arrayList);
        try {
            cookie = CookieManager.getInstance().getCookie(str);
        } catch (Throwable unused) {
        }
        if (!TextUtils.isEmpty(cookie)) {
            ArrayList arrayList2 = new ArrayList();
            arrayList2.add(cookie);
            hashMap.put(StringDecoder.decode(-381918559800436L, StringDecoder.table), arrayList2);
        }
        return hashMap;
    }

    /**
     * Throws ExtractionException with code 5 for an empty page, code 6 for an unmatched URL or no
     * usable streams, code 8 when the API reports an error object, and code 17 for one specific
     * status value. Problems with the JSON shape surface as JSONException.
     */
    public static VideoInfo parseResponse(AppHelper appHelper, ErrorLog errorLog) throws JSONException, ExtractionException {
        String audioPath = HttpClient2.fetch(appHelper, StringDecoder.decode(-382090358492276L, StringDecoder.table), errorLog);
        // The raw page is logged before the empty check, so even an empty response is recorded.
        errorLog.put(audioPath, StringDecoder.decode(-382665884109940L, StringDecoder.table));
        if (TextUtils.isEmpty(audioPath)) {
            throw new ExtractionException(5, StringDecoder.decode(-382687358946420L, StringDecoder.table), errorLog);
        }
        String url = (String) appHelper.ref;
        Matcher matcher = linkPattern.matcher(url);
        // Both ways of building the API address need the id, so a URL without a match is fatal.
        if (!matcher.find()) {
            throw new ExtractionException(6, app.text.MediaUtils.appendTwo(new StringBuilder(), StringDecoder.decode(-381235660000372L, StringDecoder.table), url));
        }
        String group = matcher.group(1);
        String payload;
        // A missing or malformed template is not fatal. Both checked failures reduce payload to
        // null, and the address is then built below instead.
        try {
            payload = extractPayload(audioPath);
        } catch (ExtractionException e) {
            e.printStackTrace();
            payload = null;
        } catch (JSONException e) {
            e.printStackTrace();
            payload = null;
        }
        if (TextUtils.isEmpty(payload)) {
            try {
                // The address is a fixed prefix, then the id, a fixed separator, the whole request
                // URL percent-encoded with the named charset, and a fixed suffix.
                // UnsupportedEncodingException can only come from that charset name, and it
                // becomes code 6.
                StringBuilder sb = new StringBuilder(StringDecoder.decode(-380277882293364L, StringDecoder.table));
                sb.append(group);
                sb.append(StringDecoder.decode(-380496925625460L, StringDecoder.table));
                sb.append(URLEncoder.encode(url, StringDecoder.decode(-380544170265716L, StringDecoder.table)));
                sb.append(StringDecoder.decode(-380569940069492L, StringDecoder.table));
                audioPath = sb.toString();
            } catch (UnsupportedEncodingException e) {
                throw new ExtractionException(6, e.getMessage());
            }
        } else {
            // String.replace puts the id in place of every occurrence of the placeholder, not just
            // the first.
            audioPath = payload.replace(StringDecoder.decode(-380715968957556L, StringDecoder.table), group);
        }
        // The API is called with no extra headers. A body that is not JSON raises JSONException,
        // which parseMedia maps to code 6.
        JSONObject jSONObject2 = new JSONObject(RequestHelper.postForBody(audioPath, null));
        // An error object in the reply takes precedence over any data and is reported with code 8
        // and its message field.
        JSONObject optJSONObject = jSONObject2.optJSONObject(StringDecoder.decode(-380861997845620L, StringDecoder.table));
        if (optJSONObject != null) {
            throw new ExtractionException(8, optJSONObject.optString(StringDecoder.decode(-380887767649396L, StringDecoder.table)));
        }
        // The status field is required here, because getString throws if it is absent. A
        // case-insensitive match with the constant aborts with code 17.
        if (StringDecoder.decode(-380913537453172L, StringDecoder.table).equalsIgnoreCase(jSONObject2.getString(StringDecoder.decode(-380935012289652L, StringDecoder.table)))) {
            throw new ExtractionException(17, StringDecoder.decode(-381136875752564L, StringDecoder.table));
        }
        // Duration and the grouped entries are mandatory, so a missing field throws before any
        // stream is built.
        long j2 = jSONObject2.getLong(StringDecoder.decode(-380956487126132L, StringDecoder.table));
        JSONObject jSONObject3 = jSONObject2.getJSONObject(StringDecoder.decode(-380995141831796L, StringDecoder.table));
        ArrayList arrayList = new ArrayList();
        // Each key names a group and maps to an array of entry objects. Groups are walked in the
        // order that JSONObject.keys() returns.
        Iterator keys = jSONObject3.keys();
        while (keys.hasNext()) {
            String str = (String) keys.next();
            JSONArray jSONArray = jSONObject3.getJSONArray(str);
            // The width for direct entries starts at 0 for each group and changes only when a
            // sectionTable row matches.
            int i2 = 0;
            for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                JSONObject jSONObject4 = jSONArray.getJSONObject(i3);
                String string = jSONObject4.getString(StringDecoder.decode(-379856975498356L, StringDecoder.table));
                // Only entries whose type equals one of two constants produce files; all others
                // are ignored without error. For playlist variants, the type string is kept as the
                // mimeType.
                if (TextUtils.equals(StringDecoder.decode(-379878450334836L, StringDecoder.table), string) || TextUtils.equals(StringDecoder.decode(-379921400007796L, StringDecoder.table), string)) {
                    String string2 = jSONObject4.getString(StringDecoder.decode(-380015889288308L, StringDecoder.table));
                    // Playlist URLs are fetched and expanded into one file per variant. Any other
                    // URL is used directly as one file.
                    if (MediaUrlChecks.isMediaUrl(string2)) {
                        try {
                            String post = RequestHelper.postForBody(string2, null);
                            // The body must contain the first marker and lack the second before it
                            // is parsed as a variant list. Otherwise the entry adds nothing.
                            if (post != null && post.contains(StringDecoder.decode(-438444624383092L, StringDecoder.table)) && !post.contains(StringDecoder.decode(-438478984121460L, StringDecoder.table))) {
                                VariantItem parseVariants = MediaUtils.parseVariants(post);
                                if (parseVariants != null && parseVariants.getVariants() != null && !parseVariants.getVariants().isEmpty()) {
                                    Iterator it = parseVariants.getVariants().iterator();
                                    while (it.hasNext()) {
                                        StreamVariant streamVariant = (StreamVariant) it.next();
                                        String resolution = streamVariant.getResolution();
                                        // A variant without a resolution uses a default label.
                                        // Otherwise the label is the second field of the split:
                                        // for a resolution A<sep>B, index 1 gives B.
                                        String b3 = StringDecoder.decode(-382025933982836L, StringDecoder.table);
                                        if (!TextUtils.isEmpty(resolution)) {
                                            b3 = resolution.split(StringDecoder.decode(-382030228950132L, StringDecoder.table))[1];
                                        }
                                        int length = sectionTable.length;
                                        String[] strArr = null;
                                        int i5 = 0;
                                        // A linear search of sectionTable by column 0. strArr
                                        // stays null when no row matches.
                                        while (true) {
                                            if (i5 >= length) {
                                                break;
                                            }
                                            String[] strArr2 = sectionTable[i5];
                                            if (strArr2[0].equals(b3)) {
                                                strArr = strArr2;
                                                break;
                                            } else {
                                                i5++;
                                            }
                                        }
                                        // A variant is kept when its label is known or it has a
                                        // name. With a known label, path, mediaId and width come
                                        // from columns 0, 1 and 3. Otherwise path and mediaId are
                                        // the variant name and width is its bandwidth.
                                        if (strArr != null || !TextUtils.isEmpty(streamVariant.getName())) {
                                            MediaFile mediaFile = new MediaFile();
                                            mediaFile.fileName = StringDecoder.decode(-382077473590388L, StringDecoder.table);
                                            // The variant URI can be relative, so parseVariants
                                            // resolves it against the playlist.
                                            mediaFile.setUrl(parseVariants.resolveUrl(streamVariant.getUri()));
                                            // Cookies are looked up for the playlist URL, not for
                                            // the variant URL.
                                            mediaFile.headers = buildCookieMap(string2);
                                            mediaFile.path = strArr == null ? streamVariant.getName() : strArr[0];
                                            mediaFile.mimeType = string;
                                            mediaFile.mediaId = strArr == null ? streamVariant.getName() : strArr[1];
                                            // A non-numeric column 3 raises NumberFormatException,
                                            // which the catch below rethrows because it is not an
                                            // IOException.
                                            mediaFile.width = strArr == null ? streamVariant.getBandwidth() : Integer.parseInt(strArr[3]);
                                            arrayList.add(mediaFile);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e2) {
                            // only I/O failures of the playlist request are skipped
                            if (!(e2 instanceof IOException)) {
                                // Rethrowing unchecked ends the whole extraction on any failure
                                // that is not I/O.
                                throw sneakyThrow(e2);
                            }
                            e2.printStackTrace();
                        }
                    } else {
                        // Direct entries look up their group key in sectionTable, not a
                        // resolution.
                        int length2 = sectionTable.length;
                        int i6 = 0;
                        String[] strArr3 = null;
                        while (true) {
                            if (i6 >= length2) {
                                break;
                            }
                            String[] strArr4 = sectionTable[i6];
                            if (strArr4[0].equals(str)) {
                                strArr3 = strArr4;
                                break;
                            }
                            i6++;
                        }
                        MediaFile mediaFile2 = new MediaFile();
                        // path takes str before the row lookup rewrites it below; only mediaId and
                        // width use the row.
                        mediaFile2.path = str;
                        mediaFile2.fileName = StringDecoder.decode(-380071723863156L, StringDecoder.table);
                        mediaFile2.setUrl(string2);
                        mediaFile2.headers = buildCookieMap(string2);
                        if (strArr3 != null) {
                            // str is overwritten here, so later entries in the same group look up
                            // sectionTable with this value instead of the original key.
                            str = strArr3[1];
                        }
                        mediaFile2.mediaId = str;
                        if (strArr3 != null) {
                            i2 = Integer.parseInt(strArr3[3]);
                        }
                        mediaFile2.width = i2;
                        arrayList.add(mediaFile2);
                    }
                }
            }
        }
        // Having no kept entry at all is fatal, with code 6.
        if (arrayList.size() <= 0) {
            throw new ExtractionException(6, StringDecoder.decode(-381038091504756L, StringDecoder.table));
        }
        // Deduplicates by mediaId and keeps the first file seen, so earlier groups and entries
        // win. Example: files with ids X, Y, X give X, Y. Null is a valid set member, so only one
        // file with a null id survives.
        HashSet hashSet = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            MediaFile mediaFile3 = (MediaFile) it2.next();
            if (!hashSet.contains(mediaFile3.mediaId)) {
                arrayList2.add(mediaFile3);
                hashSet.add(mediaFile3.mediaId);
            }
        }
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setStreams(arrayList2);
        try {
            // If the comparator fails, the error is ignored and the deduplicated order stays.
            Collections.sort(videoInfo.streams, new MultiComparator(20));
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        String str3 = null;
        try {
            // Author is optional, and a missing object leaves it null. Each key's value is taken
            // in turn, and the loop stops at the first of two preferred keys. Without either of
            // them, the last value read is used.
            JSONObject jSONObject4 = jSONObject2.getJSONObject(StringDecoder.decode(-379788256021620L, StringDecoder.table));
            Iterator<String> keys2 = jSONObject4 == null ? null : jSONObject4.keys();
            if (keys2 != null) {
                while (true) {
                    if (!keys2.hasNext()) {
                        break;
                    }
                    String next = keys2.next();
                    str3 = jSONObject4.getString(next);
                    if (next.equals(StringDecoder.decode(-379822615759988L, StringDecoder.table)) || next.equals(StringDecoder.decode(-379839795629172L, StringDecoder.table))) {
                        break;
                    }
                }
            }
        } catch (JSONException e4) {
            e4.printStackTrace();
        }
        videoInfo.author = str3;
        videoInfo.duration = j2;
        // Title is required; a missing field throws JSONException out of this method.
        videoInfo.title = jSONObject2.getString(StringDecoder.decode(-381111105948788L, StringDecoder.table));
        return videoInfo;
    }

    /**
     * Finds the JSON embedded in the page, opens a fixed sub-object and returns its primary string
     * field, or a fallback field when the primary one is empty. A missing field throws
     * JSONException, and a page with no match throws code 6. parseResponse treats both cases as
     * having no template.
     */
    public static String extractPayload(String str) throws JSONException, ExtractionException {
        String[] MediaSizeConstant = StringDecoder.table;
        Matcher matcher = resultPattern.matcher(str);
        if (matcher.find()) {
            JSONObject jSONObject = new JSONObject(matcher.group(1)).getJSONObject(StringDecoder.decode(-382747488488564L, MediaSizeConstant));
            String string = jSONObject.getString(StringDecoder.decode(-382781848226932L, MediaSizeConstant));
            return TextUtils.isEmpty(string) ? jSONObject.getString(StringDecoder.decode(-382876337507444L, MediaSizeConstant)) : string;
        }
        throw new ExtractionException(6, StringDecoder.decode(-382975121755252L, MediaSizeConstant));
    }

    // rethrows checked exceptions through methods that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to an inferred type variable is erased, so the original exception is thrown
        // unchanged. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
