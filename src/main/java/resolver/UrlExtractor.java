package resolver;

import helpers.VideoInfoListener;

/**
 * Reads a download's video info for its listener, and reports a failure to it.
 */
public final class UrlExtractor {
    public final VideoInfoListener listener;

    public UrlExtractor(VideoInfoListener listener) {
        this.listener = listener;
    }

    public void onFailure(Exception error) {
        listener.onFailure(error);
    }
}
