package extraction;

import app.media3.StreamCallback;
import app.media3.StreamFetchTask;
import callbacks.ActionCallback;

/** The share dialog's stream fetch listener: when the fetch ends it hands the task's video on. */
public final class UrlExtractor implements StreamCallback {
    public final ActionCallback callback;
    public final StreamFetchTask task;

    public UrlExtractor(ActionCallback callback, StreamFetchTask task) {
        this.callback = callback;
        this.task = task;
    }

    @Override
    public void onSuccess() {
        this.callback.onResult(this.task.result);
    }

    @Override
    public void onFailure() {
        this.callback.onResult(this.task.result);
    }
}
