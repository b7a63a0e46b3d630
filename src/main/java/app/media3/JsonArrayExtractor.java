/*
 * Builds a VideoInfo by matching an ID from the page URL against items in a JSON array embedded in
 * the page HTML. The thumbnail always comes from cleaned text of selected elements, even when
 * nothing else is found.
 */
package app.media3;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.nodes.Document;
import app.model.VideoInfo;
import app.strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonArrayExtractor extends HttpExtractor {
    public static final Pattern urlIdPattern;
    public static final Pattern jsonArrayPattern;

    static {
        String[] table = StringDecoder.table;
        urlIdPattern = Pattern.compile(StringDecoder.decode(-592423496911988L, table));
        jsonArrayPattern = Pattern.compile(StringDecoder.decode(-592556640898164L, table));
    }

    public JsonArrayExtractor(String name, String[] hosts) {
        super(name, hosts);
    }

    @Override
    public VideoInfo extract(Document httpRequest, Map map) throws JSONException {
        VideoInfo videoInfo = new VideoInfo();
        ArrayList links = new ArrayList();
        String[] table = StringDecoder.table;
        videoInfo.setThumbnail(MediaUtils.cleanText(httpRequest.select(StringDecoder.decode(-592127144168564L, table)).text(), StringDecoder.decode(-592182978743412L, table)));
        String pageUrl = httpRequest.location();
        Matcher urlMatcher = urlIdPattern.matcher(pageUrl);
        Matcher jsonMatcher = jsonArrayPattern.matcher(httpRequest.html());
        // If the array or the URL ID is not found, the result has the thumbnail, no title and an
        // empty link list.
        if (jsonMatcher.find() && urlMatcher.find()) {
            String id = urlMatcher.group(1);
            JSONArray outerArray = new JSONArray(jsonMatcher.group(1));
            // Only the last object of the outer array is used. An empty outer array makes
            // getJSONObject(-1) throw a JSONException.
            JSONArray items = outerArray.getJSONObject(outerArray.length() - 1).getJSONArray(StringDecoder.decode(-592200158612596L, table));
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // Every item with a matching ID is used. Each one overwrites the title, so the
                // last match sets it, and each one adds a link.
                if (item.getString(StringDecoder.decode(-592234518350964L, table)).equals(id)) {
                    videoInfo.setTitle(item.getString(StringDecoder.decode(-592251698220148L, table)));
                    String source = item.getString(StringDecoder.decode(-592273173056628L, table));
                    // Blank sources are skipped, but the title from that item is still kept.
                    if (StringUtils.isNotBlank(source)) {
                        links.add(HttpClient2.createFormat(source, pageUrl));
                    }
                }
            }
        }
        videoInfo.setDownloadInfoList(links);
        return videoInfo;
    }

    @Override
    public String getTrackPattern() {
        return StringDecoder.decode(-592290352925812L, StringDecoder.table);
    }
}
