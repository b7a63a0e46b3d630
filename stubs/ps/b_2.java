package ps;

import zr.g_2;

/**
 * Replacement for the NewPipe extractor's audio stream (not served here), with the members that
 * the app reads and that its builder a_2 copies.
 */
public final class b_2 extends h_2 {
    public int averageBitrate;
    public int bitrate;
    public String quality;
    public String audioTrackName;
    public java.util.Locale audioLocale;
    public Object itagItem;

    public final boolean i() {
        return isUrl;
    }

    public final g_2 d() {
        return mediaFormat;
    }

    public final ContentType g() {
        return deliveryMethod;
    }
}
