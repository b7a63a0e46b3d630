package zr;

/**
 * Replacement for the NewPipe extractor's media format (not served here): the formats that the
 * app's code names, each with its MIME type.
 */
public enum g_2 {
    MP3("audio/mpeg"), M4A("audio/mp4"), WEBMA_OPUS("audio/webm");

    public final String mimeType;

    g_2(String mimeType) {
        this.mimeType = mimeType;
    }

    /** The format's id: its place in this list. */
    public int getId() {
        return ordinal();
    }

    /** Whether the format's id, its place in this list, is the given one. */
    public static boolean matches(int id, g_2 format) {
        return format.ordinal() == id;
    }
}
