package app.ui3;

/**
 * How many times the feed pages' first build has been put off (FeedPresenter); static, so all
 * pages share it.
 */
public final class FeedLoadState {
    public static int retryCount;
}
