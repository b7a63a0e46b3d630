package tasks;

import app.media3.StreamFetchTask;

/**
 * Runs a background job handed to an executor. Kind 28 resolves a StreamFetchTask's URL, whose
 * result the task delivers to its own listener on the main thread.
 */
public final class DeliveryTask implements Runnable {
    public final Object target;
    public final Object params;
    public final int kind;
    public final boolean flag;

    public DeliveryTask(Object target, Object params, int kind, boolean flag) {
        this.target = target;
        this.params = params;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        if (kind == 28) {
            ((StreamFetchTask) target).fetchStream();
        }
    }
}
