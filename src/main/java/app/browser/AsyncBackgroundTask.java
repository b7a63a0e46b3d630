package app.browser;

import android.os.Handler;
import android.os.Looper;

import app.media3.ExecutorPools;

/**
 * One step of the share dialog's work: runInBackground runs on the app's worker pool, and its
 * result then reaches onPostExecute on the main thread.
 */
public abstract class AsyncBackgroundTask
{
	public abstract Object runInBackground(Object result);

	public void onPostExecute(Object result)
	{
	}

	public final void execute()
	{
		Handler mainHandler=new Handler(Looper.getMainLooper());
		ExecutorPools.multiThreadExecutor.execute(() -> {
			Object result=runInBackground(null);
			mainHandler.post(() -> onPostExecute(result));
		});
	}
}
