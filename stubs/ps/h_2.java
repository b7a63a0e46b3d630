package ps;

import zr.g_2;

/**
 * Replacement for the NewPipe extractor's stream (not served here): a stream's content URL and
 * its id, media format and delivery method, and whether its content is a URL.
 */
public abstract class h_2 {
    public g_2 mediaFormat;
    public String content;
    public String id;
    public boolean isUrl;
    public ContentType deliveryMethod;

    /** The stream's id. */
    public final String e() {
        return id;
    }

    /** The stream's content URL. */
    public final String c() {
        return content;
    }

    /** The stream's content URL, as the download reads it. */
    public final String url() {
        return content;
    }

    /** The stream's URL to download, its content URL. */
    public final String h() {
        return content;
    }

    /** Whether the content is a URL (not the manifest itself). */
    public final boolean isEnabled() {
        return isUrl;
    }

    /** How the content is delivered. */
    public final ContentType getContentType() {
        return deliveryMethod;
    }
}
