package fh;

import com.google.android.datatransport.Transport;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import zg.b_2;

/**
 * Stand-in for Firebase Crashlytics' report queue (not served here): at most e reports wait in f
 * for the one thread of g; i is the counter of reports taken and dropped. Crash reports are not
 * sent, so b() completes a report's task with the report.
 */
public final class c_2 {
    public final Transport a;
    public final Object h;
    public final int e = 10;
    public final ArrayBlockingQueue<Runnable> f = new ArrayBlockingQueue<>(e);
    public final Executor g = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, f);
    public final Object i;

    public c_2(Transport a, Object settings, Object counter) {
        this.a = a;
        this.h = settings;
        this.i = counter;
    }

    /** The number of reports waiting. */
    public int a() {
        return f.size();
    }

    public void b(b_2 report, TaskCompletionSource taskCompletionSource) {
        taskCompletionSource.trySetResult(report);
    }
}
