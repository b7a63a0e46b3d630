package tasks;

/**
 * A worker of a download, which posts its failure to the download's listener through
 * app.dispatch.DispatchRunnable kind 10.
 */
public abstract class DownloadWorker {
    public DownloadRunner session;
}
