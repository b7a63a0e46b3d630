package zr;

/**
 * Replacement for the NewPipe extractor's media format (not served here): the formats that the
 * app's code names, and MP4 video (a video stream's, whose suffix a download's file takes), each
 * with its MIME type and its file name suffix.
 */
public enum g_2 {
    MP3("audio/mpeg", "mp3"), M4A("audio/mp4", "m4a"), WEBMA_OPUS("audio/webm", "webm"), MPEG_4("video/mp4", "mp4");

    public final String mimeType;
    public final String suffix;
    /** The format's id: its place in this list. */
    public final int id = ordinal();

    g_2(String mimeType, String suffix) {
        this.mimeType = mimeType;
        this.suffix = suffix;
    }

    /** The format's id: its place in this list. */
    public int getId() {
        return ordinal();
    }

    /** Whether the format's id, its place in this list, is the given one. */
    public static boolean matches(int id, g_2 format) {
        return format.ordinal() == id;
    }

    public String getName() {
        return name();
    }

    public String getSuffix() {
        return suffix;
    }

    public String getMimeType() {
        return mimeType;
    }

    /** The name of the format with the id, or an empty name when no format has it. */
    public static String getNameById(int id) {
        return id >= 0 && id < values().length ? values()[id].getName() : "";
    }

    /** The format's name with its MIME type, as a menu shows it. */
    public static String describe(g_2 format) {
        return format.getName() + " (" + format.mimeType + ")";
    }
}
