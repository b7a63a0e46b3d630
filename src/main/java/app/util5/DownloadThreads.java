/*
 * Shared thread pool that runs download tasks on threads made by WorkerThreadFactory with type 0;
 * execute hands a task to it.
 */
package app.util5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({
        "WeakerAccess",
        "ResultOfMethodCallIgnored",
        "NullableProblems", "NullPermission", "deprecation"})
public abstract class DownloadThreads {
    public static final ThreadPoolExecutor executor;

    static {
        int i = Runtime.getRuntime().availableProcessors();
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        // With 4 cores this gives 5 core threads and a maximum of 9, and idle extra threads end
        // after 1 second. The discard-oldest policy drops the oldest queued task when a submission
        // is rejected.
        executor = new ThreadPoolExecutor(i + 1, i * 2 + 1, 1, TimeUnit.SECONDS,
                queue, new WorkerThreadFactory(0),
                new ThreadPoolExecutor.DiscardOldestPolicy());
        new Handler(Looper.getMainLooper());
    }

    public static void execute(Runnable run) {
        executor.submit(run);
    }
}
