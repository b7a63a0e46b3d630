package app.media3;

import java.util.List;

import org.jsoup.nodes.Element;

import app.model.FormatInfo;
import app.model.VideoInfo;

/** Helpers that the page extractors share: page text and attribute lookups, and result checks. */
public final class MediaUtils {
    /** The WebView's user agent, read once and kept for the later search requests. */
    public static String userAgent;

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
}
