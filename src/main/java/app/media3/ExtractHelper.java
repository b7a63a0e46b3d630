package app.media3;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import app.jsbridge.ExtractException;
import app.model.FormatInfo;
import app.model.VideoInfo;

/**
 * TrackListExtractor's page checks: whether the page stands behind a sign-in form, and the formats
 * read from the page's video elements and its Open Graph video tag.
 */
public final class ExtractHelper {
    private ExtractHelper() {
    }

    /** True when the page asks for a password instead of showing the media. */
    public static boolean isBlocked(Document page) {
        return !page.select("input[type=password]").isEmpty();
    }

    /** Sets one format for each video source of the page; throws when the page names none. */
    public static void applyFallback(VideoInfo out, Document page) throws ExtractException {
        ArrayList<FormatInfo> formats = new ArrayList<>();
        for (Element source : page.select("video[src], video source[src]")) {
            formats.add(HttpClient2.createFormat(source.absUrl("src"), page.location()));
        }
        String ogVideo = HttpClient2.getParam(page, "og:video");
        if (formats.isEmpty() && ogVideo != null && !ogVideo.isEmpty()) {
            formats.add(HttpClient2.createFormat(ogVideo, page.location()));
        }
        if (formats.isEmpty()) {
            throw new ExtractException("no video source on " + page.location());
        }
        out.setDownloadInfoList(formats);
    }
}
