/*
 * Extracts a media entry by first finding a URL in the page, either from a selected element's data
 * read through BodyReader or from JSON captured by the class pattern. It then POSTs to that URL
 * and turns the JSON reply into a VideoInfo with one format per track. A flag is set in the
 * options map before the reply is parsed. parseResults stores a tag on each format, which
 * formatTrackName later returns as the track's name.
 */
package app.media3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.http.BodyReader;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Document;
import app.model.FormatInfo;
import app.model.VideoInfo;
import strings.StringDecoder;

public final class SearchProvider extends HttpExtractor {

    /**
     * DOTALL lets '.' match newlines, so group 1 can capture JSON that spans several lines.
     */
    public static final Pattern pattern = Pattern.compile(StringDecoder.decode(-596662629633140L, StringDecoder.table), Pattern.DOTALL);

    public static VideoInfo parseResults(final JSONObject wrapper, final String url) throws JSONException {
        final VideoInfo resourceInfo = new VideoInfo();
        // The default expiry is 15 minutes, which is 900 seconds. It is replaced when the play
        // object has its own value.
        resourceInfo.setExpires((int) TimeUnit.MINUTES.toSeconds(15L));
        final String[] strings = StringDecoder.table;
        // The get* accessors throw a JSONException on any missing key, so a single absent field
        // fails the whole parse.
        final JSONObject data = wrapper.getJSONObject(StringDecoder.decode(-595820816043124L, strings));
        resourceInfo.setTitle(data.getString(StringDecoder.decode(-595846585846900L, strings)));
        resourceInfo.setDuration(data.getInt(StringDecoder.decode(-595872355650676L, strings)));
        resourceInfo.setThumbnail(data.getJSONObject(StringDecoder.decode(-595911010356340L, strings)).getString(StringDecoder.decode(-595941075127412L, strings)) + StringDecoder.decode(-595962549963892L, strings));
        final ArrayList<FormatInfo> formatList = new ArrayList<FormatInfo>();
        final JSONObject play = wrapper.getJSONObject(StringDecoder.decode(-596001204669556L, strings));
        if (play.has(StringDecoder.decode(-596035564407924L, strings))) {
            resourceInfo.setExpires(play.getInt(StringDecoder.decode(-596069924146292L, strings)));
        }
        // For each track, the extension is taken from its href and the display name combines the
        // uppercased track field with the uppercased extension. The tag is then derived from that
        // name.
        final JSONArray tracks = play.getJSONObject(StringDecoder.decode(-596104283884660L, strings)).getJSONArray(StringDecoder.decode(-596130053688436L, strings));
        for (int i = 0; i < tracks.length(); i++) {
            final JSONObject data2 = tracks.getJSONObject(i);
            final String href = data2.getString(StringDecoder.decode(-596181593295988L, strings));
            final String format = RequestHelper.extractExtension(href);
            final String name = String.format(StringDecoder.decode(-596198773165172L, strings), data2.getString(StringDecoder.decode(-596233132903540L, strings)).toUpperCase(), format.toUpperCase());
            final FormatInfo format2 = HttpClient2.createFormat(name, format, url, Collections.singletonList(href), 0L, null);
            format2.setTag(String.format(StringDecoder.decode(-596267492641908L, strings), name));
            formatList.add(format2);
        }
        // The list is sorted in place before being stored, so format order follows the comparator
        // and not the order in the response.
        Collections.sort(formatList, new MultiComparator(1));
        resourceInfo.setDownloadInfoList(formatList);
        return resourceInfo;
    }

    @Override
    public final VideoInfo extract(final Document request, final Map options) throws IOException {
        final String[] strings = StringDecoder.table;
        String url = null;
        // Only the first matching element is used, and Element.data() returns its raw data
        // content.
        final Element e = request.select(StringDecoder.decode(-596280377543796L, strings)).first();
        if (e != null) {
            url = (String) new BodyReader(e.data()).get(StringDecoder.decode(-596357686955124L, strings));
        } else {
            final Matcher m = pattern.matcher(request.html());
            // When there is no match, url stays null and the method returns null below.
            if (m.find()) {
                try {
                    url = new JSONObject(m.group(1)).getJSONObject(StringDecoder.decode(-596404931595380L, strings)).getString(StringDecoder.decode(-596434996366452L, strings));
                } catch (JSONException e2) {
                    throw new IOException(StringDecoder.decode(-596482241006708L, strings));
                }
            }
        }
        // A null or blank URL yields null instead of an exception.
        if (!StringUtils.isNotBlank(url)) {
            return null;
        }
        try {
            final String payload = RequestHelper.postForBody(url, null);
            final JSONObject wrapper = new JSONObject(payload);
            // The flag is set before parsing, so it stays set even if parseResults throws.
            options.put(StringDecoder.decode(-384452590505076L, strings), true);
            return parseResults(wrapper, request.location());
        } catch (JSONException e3) {
            // A JSON error in the reply is turned into an IOException, and the original exception
            // is not kept.
            throw new IOException(StringDecoder.decode(-596572435319924L, strings));
        }
    }

    @Override
    public final String formatTrackName(final FormatInfo trackFormat, final int i) {
        return trackFormat.getTag();
    }

    public SearchProvider(final String category, final String[] hosts) {
        super(category, hosts);
    }
}
