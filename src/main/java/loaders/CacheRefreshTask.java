package loaders;

import android.os.AsyncTask;

import app.ui3.MultiTaskHandler;
import results.ResultHolder;

/**
 * Takes an expired page-cache entry off the main thread: the value that was read is handed to the
 * result holder. The cache and key are kept as given.
 */
public final class CacheRefreshTask implements Runnable {
    public final MultiTaskHandler cache;
    public final String key;
    public final Object value;
    public final ResultHolder result;

    public CacheRefreshTask(MultiTaskHandler cache, String key, Object value, ResultHolder result) {
        this.cache = cache;
        this.key = key;
        this.value = value;
        this.result = result;
    }

    public void execute() {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(this);
    }

    @Override
    public void run() {
        result.value = value;
    }
}
