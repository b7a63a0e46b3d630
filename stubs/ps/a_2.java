package ps;

import zr.g_2;

/**
 * Replacement for the NewPipe extractor's audio stream builder (not served here): a() builds an
 * audio stream from the fields set (a id, b content, c isUrl, d format, f delivery method,
 * g average bitrate, i track name, l itag item).
 */
public final class a_2 {
    public String a;
    public String b;
    public boolean c;
    public g_2 d;
    public ContentType f;
    public int g;
    public String i;
    public Object l;

    public final b_2 a() {
        b_2 stream = new b_2();
        stream.id = a;
        stream.content = b;
        stream.isUrl = c;
        stream.mediaFormat = d;
        stream.deliveryMethod = f;
        stream.averageBitrate = g;
        stream.audioTrackName = i;
        stream.itagItem = l;
        return stream;
    }
}
