package tasks;

/**
 * Told of a download's failure (app.dispatch.DispatchRunnable kind 10).
 */
public interface ErrorListener {
    void onError(Exception error);
}
