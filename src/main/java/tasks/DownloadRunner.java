package tasks;

import requests.DownloadRequest;

/**
 * A download that app.dispatch.DispatchRunnable kind 9 starts with its request; a failure to start
 * comes back to it through onError, and its listener (an ErrorListener) hears its workers' failures.
 */
public interface DownloadRunner {
    Object getListener();

    void start(DownloadRequest request) throws Exception;

    void onError(Exception error);
}
