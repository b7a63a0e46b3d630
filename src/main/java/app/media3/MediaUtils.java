package app.media3;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.function.Supplier;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.jsoup.nodes.Element;

import com.google.gson.Gson;

import app.model.FormatInfo;
import app.model.VideoInfo;

/** Helpers that the page extractors share: page text and attribute lookups, and result checks. */
public final class MediaUtils {
    /** The WebView's user agent, read once and kept for the later search requests. */
    public static String userAgent;

    /** The extractors' slot of the app's service registry, the one that HttpClient2's slots hold. */
    public static final ServiceSlot services = HttpClient2.services;

    /** The registry's PlaylistTab service, looked up on each get. */
    public static final Supplier<Object> tabHolder = () -> services.registry.get(PlaylistTab.class);

    private MediaUtils() {
    }

    /** True when the extraction gave at least one downloadable format. */
    public static boolean hasContent(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return false;
        }
        List formats = videoInfo.getDownloadInfoList();
        return formats != null && !formats.isEmpty();
    }

    public static String unescape(String text) {
        return StringUnescaper.unescape(text);
    }

    /** The text between the first start marker and the end marker after it, or null when either is missing. */
    public static String extractBetween(String text, String start, String end) {
        if (text == null) {
            return null;
        }
        int from = text.indexOf(start);
        if (from < 0) {
            return null;
        }
        from += start.length();
        int to = text.indexOf(end, from);
        return to < 0 ? null : text.substring(from, to);
    }

    /** The extension of the URL's last path segment, without the dot, or null when it has none: ".../a.mp4?x=1" gives "mp4". */
    public static String extensionOf(String url) {
        if (url == null) {
            return null;
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        return dot > slash && dot < path.length() - 1 ? path.substring(dot + 1) : null;
    }

    /** The attribute's value on the element, or null when there is no element. */
    public static String attrValue(Element element, String attribute) {
        return element == null ? null : element.attr(attribute);
    }

    /** The combined text of the elements that the query selects under the element. */
    public static String selectText(Element element, String query) {
        return element.select(query).text();
    }

    /** A format of one part fetched from the urls, as HttpClient2 builds it, showing the thumbnail when one is given. */
    public static FormatInfo createFormat(String alias, String ext, String pageUrl, List urls, long size, String thumbnail) {
        FormatInfo format = HttpClient2.createFormat(alias, ext, pageUrl, urls, size, null);
        if (thumbnail != null) {
            format.setThumbnail(thumbnail);
        }
        return format;
    }

    /** The video info that the JSON object holds, its members read under the info's field names. */
    public static VideoInfo fromJson(JSONObject object) {
        return new Gson().fromJson(object.toString(), VideoInfo.class);
    }

    /** True for a format's path that carries a tag, that is one that isn't empty. */
    public static boolean isTaggedPath(String path) {
        return path != null && !path.isEmpty();
    }

    /** The text with every match of the pattern taken out, or null for no text. */
    public static String cleanText(String text, String regex) {
        return text == null ? null : text.replaceAll(regex, "").trim();
    }

    /** The first match of the pattern in the text (its first group when it has one), or null when there is none. */
    public static String firstMatch(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matchValue(matcher) : null;
    }

    /** The last match of the pattern in the text (its first group when it has one), or null when there is none. */
    public static String lastMatch(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        String last = null;
        while (matcher.find()) {
            last = matchValue(matcher);
        }
        return last;
    }

    private static String matchValue(Matcher matcher) {
        return matcher.groupCount() > 0 ? matcher.group(1) : matcher.group();
    }

    /** The link made absolute against the base URL: "/a.jpg" on "https://h/p/" gives "https://h/a.jpg". */
    public static String resolveRelative(String link, String base) {
        return URI.create(base).resolve(link).toString();
    }

    /** The text of the first element that the query selects under the element, or null when it selects none. */
    public static String selectValue(Element element, String query) {
        Element found = element.selectFirst(query);
        return found == null ? null : found.text();
    }

    /**
     * The body of the url, fetched as HttpClient2.requestText sends it (a POST when there is a
     * body); a failed request throws UncheckedIOException.
     */
    public static String fetch(String url, Map headers, String body) {
        try {
            return HttpClient2.requestText(url, headers, body);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The body of a GET of the url sent with the user agent; a failed request throws. */
    public static String fetchPage(String url, String userAgent) throws IOException {
        return HttpClient2.requestText(url, Collections.singletonMap("User-Agent", userAgent), null);
    }

    /**
     * The variant streams of an HLS master playlist, in order: each #EXT-X-STREAM-INF line's
     * bandwidth, codecs, frame rate, resolution and name, with the URI on the line after it.
     */
    public static VariantItem parseVariants(String playlist) {
        VariantItem item = new VariantItem();
        StreamVariant variant = null;
        for (String line : playlist.split("\n")) {
            line = line.trim();
            if (line.startsWith("#EXT-X-STREAM-INF:")) {
                variant = new StreamVariant();
                Matcher attribute = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)").matcher(line.substring(18));
                while (attribute.find()) {
                    String value = attribute.group(2).replace("\"", "");
                    switch (attribute.group(1)) {
                        case "BANDWIDTH": variant.setBandwidth(Integer.parseInt(value)); break;
                        case "CODECS": variant.setCodecs(value); break;
                        case "FRAME-RATE": variant.setFrameRate(Float.parseFloat(value)); break;
                        case "RESOLUTION": variant.setResolution(value); break;
                        case "NAME": variant.setName(value); break;
                        default: break;
                    }
                }
            } else if (variant != null && !line.isEmpty() && !line.startsWith("#")) {
                variant.setUri(line);
                item.addVariant(variant);
                variant = null;
            }
        }
        return item;
    }
}
