package text2;

/**
 * Plain worker thread that runs the task it wraps.
 */
public final class WrappedRunnable extends Thread {
    public WrappedRunnable(Runnable task) {
        super(task);
    }
}
