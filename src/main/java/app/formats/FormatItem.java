package app.formats;

/**
 * A format that a video offers for download: its format id and the index of its stream.
 */
public final class FormatItem {
    public String id;
    public int streamIndex;
}
