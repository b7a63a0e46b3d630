package logging;

/**
 * The tag that the media classes log under.
 */
public final class LogTag {
    public static final String TAG = "MediaInfo";
}
