package app.common;

/**
 * Whether content is on show over the feed; while it is, FeedPresenter leaves its list as it is.
 */
public final class ContentState {
    public static boolean content;

    public static boolean hasContent() {
        return content;
    }
}
