package app.dispatch;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a Retrofit call's outcome to its callback, run on the call's callback executor: kind 2 a
 * response, kind 3 a failure. The wrapper that posts it keeps no Call of its own, so the callback
 * gets none.
 */
public final class Task implements Runnable {
    public final int kind;
    public final Object owner;
    public final Callback callback;
    public final Object value;

    public Task(int kind, Object owner, Callback callback, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 2) {
            callback.onResponse(null, (Response) value);
        } else {
            callback.onFailure(null, (Throwable) value);
        }
    }
}
