/*
 * Builds Section descriptors for playlist and watch pages from an id; each Section has only its
 * URL and PageKind set, and every other argument is null.
 */
package app.extractor;

import app.feed.PageKind;
import app.feed.Section;
import strings.StringDecoder;
import app.text.MediaUtils;

public abstract class YoutubeUrls {
    /**
     * Both base strings are decoded once, when the class is initialized.
     */
    public static final String baseUrl = StringDecoder.decode(-2842075826949236L, StringDecoder.keys);
    public static final String alternateBaseUrl = StringDecoder.decode(-2842178906164340L, StringDecoder.keys);

    /**
     * The playlist URL is a decoded prefix followed by the id, with no baseUrl in front of it.
     */
    public static Section playlistUrl(String str) {
        String url = MediaUtils.appendTwo(new StringBuilder(), StringDecoder.decode(-2841508891266164L, StringDecoder.keys), str);
        return new Section(null, url, PageKind.PLAYLIST, null, null, null);
    }

    /**
     * The watch URL is baseUrl, then a decoded path, then the id.
     */
    public static Section watchUrl(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);
        String url = MediaUtils.appendTwo(sb, StringDecoder.decode(-2841959862832244L, StringDecoder.keys), str);
        return new Section(null, url, PageKind.WATCH, null, null, null);
    }
}
