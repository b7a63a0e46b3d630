package app.state;

/**
 * A job's result callback, which MultiTaskRunnable's default kind tells whether the job succeeded.
 */
public final class TaskRunner {
    public Callback callback;

    /** Told whether the job succeeded. */
    public interface Callback {
        void onResult(boolean success);
    }
}
