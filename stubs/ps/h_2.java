package ps;

import zr.g_2;

/**
 * Replacement for the NewPipe extractor's stream (not served here): a stream's content URL and
 * its id and media format.
 */
public abstract class h_2 {
    public g_2 mediaFormat;
    public String content;
    public String id;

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
}
