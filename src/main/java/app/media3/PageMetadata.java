package app.media3;

import org.jsoup.nodes.Document;

import app.model.VideoInfo;

/** Fills a result's title and thumbnail from the page's Open Graph meta tags, the title falling back to the page title. */
public final class PageMetadata {
    private PageMetadata() {
    }

    public static void fill(VideoInfo videoInfo, Document document) {
        videoInfo.setTitle(HttpClient2.extractTitle(document, "og:title"));
        videoInfo.setThumbnail(HttpClient2.getParam(document, "og:image"));
    }
}
