package loaders;

import android.os.AsyncTask;

import app.ui3.MultiTaskHandler;
import player.PageSnapshot;
import results.ResultHolder;

/**
 * Refreshes an expired page-cache entry off the main thread: the value that was read is handed to
 * the result holder and, when it is a page, written back to the cache under its key.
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
        if (value instanceof PageSnapshot) {
            cache.saveObject(key, (PageSnapshot) value);
        }
    }
}
