package disposables.internal;

/**
 * An action that may throw any failure, run once by an ActionDisposable.
 */
public interface ActionRunnable {
    public void run() throws Throwable;
}
