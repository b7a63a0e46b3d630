package app.extract;

import app.jsbridge.LifecycleListener;
import app.media2.MediaViewModel;
import app.media3.ExecutorPools;
import app.media3.StreamFetchTask;
import app.media4.VideoInfo;
import app.ui3.AppContext;
import observers.Observer;

/**
 * A media page's loader: resolves its URL into a VideoInfo off the main thread, as the app's other
 * URL readers do (StreamFetchTask), and hands the result, null on failure, to the observer's
 * MediaViewModel. The model starts it with release(); onDestroyView() drops a result not yet handed
 * on, and the next start loads again.
 */
public final class UrlExtractor implements LifecycleListener {
    public final String url;
    public final Observer observer;
    private boolean started;
    private volatile boolean stopped;

    public UrlExtractor(String url, Observer observer) {
        this.url = url;
        this.observer = observer;
    }

    @Override
    public void release() {
        if (started) {
            return;
        }
        started = true;
        stopped = false;
        ExecutorPools.multiThreadExecutor.execute(() -> {
            VideoInfo info = new StreamFetchTask(AppContext.getState(), url).fetchStream();
            AppContext.runOnMainThread(() -> {
                if (!stopped) {
                    ((MediaViewModel) observer.state).applyResult(info);
                }
            });
        });
    }

    @Override
    public void onDestroyView() {
        stopped = true;
        started = false;
    }
}
