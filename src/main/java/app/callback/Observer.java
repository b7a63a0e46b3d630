package app.callback;

import app.media3.ResultCallback;
import app.media4.AdResponse;

/**
 * Result callback that hands each delivered response on to the callback it wraps; kind tells
 * which caller made it (4: RetryInterceptor's network pass).
 */
public final class Observer implements ResultCallback {
    public final ResultCallback callback;
    public final int kind;

    public Observer(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void deliver(AdResponse response) {
        callback.deliver(response);
    }

    /**
     * A save's outcome (MediaSaver): the saved file's path, or none, and whether it was saved. The
     * first commit holds no caller that makes a MediaSaver with this observer, so no work waits on it.
     */
    public final void onResult(String path, boolean saved) {
    }
}
