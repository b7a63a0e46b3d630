package logging;

/**
 * The tag that the media classes log under.
 */
public final class LogTag {
    public static final String TAG = "MediaInfo";
    /** The tag as the play-queue subscriber (app.wrap.Wrapper) reads it. */
    public static final String value = TAG;
}
