/*
 * Extracts video info from pages that either embed a JSON player configuration matched by
 * PAGE_PATTERN or expose a single media URL in an element attribute. The JSON path first looks for
 * a source whose URL path ends in a configured suffix and fetches it as a JSON array of tracks. If
 * that yields nothing, it tries playlist sources by type, then source URLs directly. Tracks are
 * added through addIfAbsent, and a non-empty final list is sorted with MultiComparator. Both paths
 * set a 15-minute expiry.
 */
package app.media3;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.jsoup.nodes.Document;
import app.jsbridge.ExtractException;
import app.model.FormatInfo;
import app.model.VideoInfo;
import strings.StringDecoder;
import text.StringStream;

public final class JsonSourceExtractor extends HttpExtractor {
    /**
     * extract parses group 1 of the first match in the page HTML as a JSON object holding the
     * sources array.
     */
    public static final Pattern PAGE_PATTERN = Pattern.compile(StringDecoder.decode(-414637620661364L, StringDecoder.STRINGS));
    public JsonSourceExtractor() {
        super(StringDecoder.decode(-412043460414580L, StringDecoder.STRINGS),
              new String[]{ StringDecoder.decode(-412095000022132L, StringDecoder.STRINGS) });
        extraHosts = new String[]{ StringDecoder.decode(-412245323877492L, StringDecoder.STRINGS) };
    }
    /**
     * Null, empty or malformed URLs give false; only the path is compared, so a query string or
     * fragment does not change the result.
     */
    public static boolean isMediaUrl(String url) {
        if (url == null || url.isEmpty()) return false;
        try { return new URL(url).getPath().endsWith(StringDecoder.decode(-414538836413556L, StringDecoder.STRINGS)); }
        catch (Exception e) { e.printStackTrace(); return false; }
    }
    /**
     * Keeps the first track for each alias: an existing track with a null alias never blocks, and
     * a new track with a null alias is always added. The scan is linear, so n tracks cost O(n²)
     * comparisons.
     */
    public static void addIfAbsent(ArrayList<FormatInfo> list, FormatInfo f) {
        for (FormatInfo existing : list) { String alias = existing.getFormatAlias(); if (alias != null && alias.equals(f.getFormatAlias())) return; }
        list.add(f);
    }
    /**
     * The id is upper-cased, and url gets one table string prepended when it starts with another;
     * callers pass the page location as ua.
     */
    public static FormatInfo buildTrack(String id, String url, String ua) {
        String[] T = StringDecoder.STRINGS;
        String u = url.startsWith(StringDecoder.decode(-414581786086516L, T)) ? StringDecoder.decode(-414594670988404L, T).concat(url) : url;
        return HttpClient2.createFormat(id.toUpperCase(), StringDecoder.decode(-414620440792180L, T), ua,
                Collections.singletonList(u), 0, null);
    }
    @Override
    public final VideoInfo extract(Document resp, Map opt) throws ExtractException, JSONException {
        VideoInfo out = new VideoInfo();
        String[] T = StringDecoder.STRINGS;
        // Title and duration come from page parameters; the raw duration string goes to
        // DurationParser unchanged, even when missing.
        out.setTitle(HttpClient2.getParam(resp, StringDecoder.decode(-412305453419636L, T)));
        String dur = HttpClient2.getParam(resp, StringDecoder.decode(-412361287994484L, T));
        out.setDuration(DurationParser.parseDuration(dur));
        // Reads the thumbnail from the first selector's attribute; if it is absent or lacks the
        // required prefix, the second selector's value is used even if it also lacks the prefix.
        String a1 = MediaUtils.attrValue(resp.select(StringDecoder.decode(-413533814066292L, T)).first(),
                                          StringDecoder.decode(-413593943608436L, T));
        if (a1 == null || !a1.startsWith(StringDecoder.decode(-413611123477620L, T)))
            a1 = MediaUtils.attrValue(resp.select(StringDecoder.decode(-413632598314100L, T)).first(),
                                       StringDecoder.decode(-413692727856244L, T));
        out.setThumbnail(a1);
        Matcher pm = PAGE_PATTERN.matcher(resp.html());
        if (pm.find()) {
            ArrayList<FormatInfo> list = new ArrayList<>();
            // Invalid JSON or a missing array throws JSONException, which leaves extract uncaught.
            JSONArray sources = new JSONObject(pm.group(1)).getJSONArray(StringDecoder.decode(-414238188702836L, T));
            String ua = (String) opt.get(StringDecoder.decode(-412533086686324L, T));
            String ref = (String) opt.get(StringDecoder.decode(-412563151457396L, T));
            // buildHeaders gets a fixed table string when the ref option is blank, otherwise the
            // value stored under a different option key.
            ArrayList<Header> hdrs = RequestHelper.buildHeaders(null, !StringUtils.isNotBlank(ref)
                    ? StringDecoder.decode(-412606101130356L, T) : (String) opt.get(StringDecoder.decode(-413207396551796L, T)));
            if (StringUtils.isNotBlank(ua)) hdrs.add(new Header(StringDecoder.decode(-413250346224756L, T), ua));
            // apiUrl starts as a table string and is replaced by the first source URL that
            // isMediaUrl accepts; a blank value skips the request.
            String apiUrl = StringDecoder.decode(-414534541446260L, T);
            for (int i = 0; i < sources.length(); i++) {
                String s = sources.getJSONObject(i).optString(StringDecoder.decode(-414495886740596L, T));
                if (isMediaUrl(s)) { apiUrl = s; break; }
            }
            Exception e0 = null;
            if (StringUtils.isNotBlank(apiUrl))
                try {
                    // Any request or JSON failure is kept in e0, so the fallbacks below still run;
                    // e0 only surfaces when they also find nothing.
                    JSONArray arr = new JSONArray(RequestHelper.postForBody(apiUrl, hdrs));
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject o = arr.getJSONObject(i);
                        // Each id is an item's string field plus a fixed suffix. A missing field
                        // throws into the catch before setExtractType runs, but tracks added so
                        // far stay in the list and then keep the fallbacks from running.
                        addIfAbsent(list, buildTrack(
                            o.getString(StringDecoder.decode(-413460799622260L, T)) + StringDecoder.decode(-412296863485044L, T),
                            o.optString(StringDecoder.decode(-413495159360628L, T)), resp.location()));
                    }
                    out.setExtractType(StringDecoder.decode(-414311203146868L, T));
                } catch (Exception e) { e0 = e; e.printStackTrace(); }
            // The fallbacks run only when the API step produced no track, and they set a different
            // extract type.
            if (list.size() == 0) {
                for (int i = 0; i < sources.length(); i++) {
                    JSONObject o = sources.getJSONObject(i);
                    String mime = o.optString(StringDecoder.decode(-413280410995828L, T));
                    Object data = o.get(StringDecoder.decode(-413319065701492L, T));
                    // First fallback: parseSources is given the source's type string, and the data
                    // field must be an array. The loop stops at the first source that adds tracks,
                    // and o.get throws JSONException when the data field is absent.
                    if (HttpClient2.isPlaylistUrl(mime) && (data instanceof JSONArray)) {
                        ArrayList<FormatInfo> parsed = HttpClient2.parseSources(mime, hdrs);
                        if (parsed.size() != 0) for (FormatInfo pf : parsed) addIfAbsent(list, pf);
                        if (list.size() > 0) break;
                    }
                }
                if (list.size() == 0) {
                    for (int i = 0; i < sources.length(); i++) {
                        JSONObject o = sources.getJSONObject(i);
                        String url = o.optString(StringDecoder.decode(-413353425439860L, T));
                        // Second fallback: skips empty URLs and those isMediaUrl accepts. Playlist
                        // URLs are expanded by parseSources, and any other URL becomes one track.
                        if (url != null && !url.isEmpty() && !isMediaUrl(url)) {
                            if (HttpClient2.isPlaylistUrl(url)) {
                                ArrayList<FormatInfo> parsed = HttpClient2.parseSources(url, hdrs);
                                if (parsed.size() != 0) for (FormatInfo pf : parsed) addIfAbsent(list, pf);
                            } else {
                                // o.get throws when the label field is missing, which ends
                                // extraction with a JSONException; only a non-empty string label
                                // adds a track.
                                Object lab = o.get(StringDecoder.decode(-413392080145524L, T));
                                if (lab instanceof String && !((String) lab).isEmpty())
                                    addIfAbsent(list, buildTrack(
                                        StringStream.escape(o.getString(StringDecoder.decode(-413426439883892L, T)))
                                            .append(StringDecoder.decode(-412296863485044L, T)).toString(), url, resp.location()));
                            }
                        }
                    }
                }
                out.setExtractType(StringDecoder.decode(-414388512558196L, T));
            }
            // An empty list with a recorded API error becomes an ExtractException wrapping it; an
            // empty list without one is returned as an empty result.
            if (list.size() == 0 && e0 != null)
                throw new ExtractException(StringDecoder.decode(-414440052165748L, T), e0);
            out.setDownloadInfoList(list);
            out.setExpires((int) TimeUnit.MINUTES.toSeconds(15));
        } else {
            // Page without embedded JSON: the media URL is an attribute of the first matching
            // element, and its absence is an error.
            String html = MediaUtils.attrValue(resp.select(StringDecoder.decode(-413731382561908L, T)).first(),
                                                StringDecoder.decode(-413847346678900L, T));
            if (html == null || html.isEmpty())
                throw new ExtractException(StringDecoder.decode(-414079274912884L, T));
            String th = out.getThumbnail();
            if (th == null || th.isEmpty())
                out.setThumbnail(MediaUtils.attrValue(resp.select(StringDecoder.decode(-413864526548084L, T)).first(),
                                 StringDecoder.decode(-413971900730484L, T)));
            // The track name is group 1 of a pattern run over the media URL itself, or a fixed
            // default when it does not match.
            Matcher tf = Pattern.compile(StringDecoder.decode(-413989080599668L, T)).matcher(html);
            String rawTitle = tf.find() ? tf.group(1) : StringDecoder.decode(-414053505109108L, T);
            ArrayList<FormatInfo> single = new ArrayList<>();
            single.add(buildTrack(rawTitle, html, resp.location()));
            out.setDownloadInfoList(single);
            out.setExpires((int) TimeUnit.MINUTES.toSeconds(15));
        }
        List<FormatInfo> result = out.getDownloadInfoList();
        if (result != null && !result.isEmpty()) {
            // Sorting happens after both paths, so the result order is decided by MultiComparator
            // regardless of source.
            Collections.sort(result, new MultiComparator(1));
        }
        return out;
    }
}
