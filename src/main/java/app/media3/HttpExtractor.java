/*
 * Downloads a page, parses it with Jsoup and hands the document to the subclass's extract. fetch
 * builds headers from the page URL and a user agent, either the map's userAgent or the iPhone
 * Safari default. It adds the map's cookie and gets the body through RequestHelper.postForBody,
 * with the page URL as the Jsoup base. After extract, every track gets an alias:ext:index tag. For
 * mp3 results, a pattern supplied by the subclass can derive a meta key from the document
 * location.
 */
package app.media3;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

import org.jsoup.nodes.Document;
import app.model.FormatInfo;
import app.model.VideoInfo;
import org.jsoup.Jsoup;

public abstract class HttpExtractor extends HostMatcher {
    public HttpExtractor(String name, String[] hostSuffixes) { super(name, hostSuffixes); }

    public abstract VideoInfo extract(Document resp, Map map)
            throws IOException, JSONException;

    @Override
    public VideoInfo fetch(URI uri, Map map)
            throws IOException, JSONException {
        String href  = normalizeUri(uri).toString();
        String cookie = (String) map.get("cookie");
        String agent  = (String) map.get("userAgent");
        // Writes the normalized URL into the caller's map, so subclasses can read origin_url
        // during extract.
        map.put("origin_url", href);
        ArrayList<Header> headers = RequestHelper.buildHeaders(href,
                StringUtils.isBlank(agent) ? getUserAgent() : agent);
        if (StringUtils.isNotBlank(cookie))
            headers.add(new Header("Cookie", cookie));
        Document resp = Jsoup.parse(RequestHelper.postForBody(href, headers), href);
        VideoInfo result = extract(resp, map);
        List<FormatInfo> tracks = result.getDownloadInfoList();
        if (tracks != null && !tracks.isEmpty()) {
            numberTracks(result);
            String ext = tracks.get(0).getFormatExt();
            String pat = getTrackPattern();
            // Only the first track's extension is checked, and the pattern must have a capturing
            // group 1 for m.group(1) below.
            if (StringUtils.isNotBlank(pat) && "mp3".equalsIgnoreCase(ext) && resp != null) {
                Matcher m = Pattern.compile(pat).matcher(resp.location());
                // With pathPattern "x" and group 1 "42", the meta key becomes "x_42".
                if (m.find())
                    result.setMetaKey(pathPattern + "_" + m.group(1));
            }
        }
        return result;
    }

    public URI normalizeUri(URI uri) { return uri; }

    public void numberTracks(VideoInfo result) {
        List<FormatInfo> tracks = result.getDownloadInfoList();
        for (int i = 0; i < tracks.size(); i++) {
            FormatInfo f = tracks.get(i);
            f.setTag(formatTrackName(f, i));
        }
    }

    public String getUserAgent() {
        return "Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15"
                + " (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1";
    }

    public String getTrackPattern() { return null; }

    /**
     * Alias "HD", extension "mp4" and index 0 give "HD:mp4:0"; numberTracks passes the list
     * position, so tags differ within one result.
     */
    public String formatTrackName(FormatInfo track, int index) {
        return String.format("%s:%s:%d", track.getFormatAlias(), track.getFormatExt(), index);
    }
}
