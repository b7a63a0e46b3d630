package ps;

/**
 * Replacement for the NewPipe extractor's video stream (not served here): its resolution, whether
 * it carries video only, and its resolution label.
 */
public final class q_2 extends h_2 {
    public boolean isVideoOnly;
    public String resolution;

    /** The resolution, such as 720p. */
    public final String k() {
        return resolution;
    }

    public final String j() {
        return resolution;
    }
}
