/*
 * Starts one-time setup on the main thread: the constructor posts initTask to the main looper and
 * keeps the application context for later use.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

import app.media3.FormatTask;
import app.task.DispatchRunnable;

public final class AsyncInitializer implements FormatTask {
    public static volatile AsyncInitializer instance = null;
    public boolean ready = false;
    public final DispatchRunnable initTask = new DispatchRunnable(this, 8);
    public final CountDownLatch readyLatch = new CountDownLatch(1);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Context appContext;

    public AsyncInitializer(Context context) {
        // The task is posted before appContext is assigned. When the constructor runs off the main
        // thread, the task may start before that field is set.
        this.mainHandler.post(this.initTask);
        if (context != null) {
            this.appContext = context.getApplicationContext();
        }
    }
}
