package requests;

/**
 * The request that a DownloadRunner starts (app.dispatch.DispatchRunnable kind 9); the runner
 * reads what it downloads from its own kind of request.
 */
public class DownloadRequest {
}
