package reactive;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import disposables.Disposable;

/**
 * Runs the work that a stream hands it on one thread or pool: an executor's, or an Android
 * Handler's looper.
 */
public final class Scheduler implements app.reactive.Scheduler, executors.Scheduler, TaskHandle {
    final Executor executor;

    public Scheduler(Executor executor) {
        this.executor = executor;
    }

    /** A scheduler that posts its work to the looper's thread. */
    public Scheduler(Looper looper) {
        this(new Handler(looper)::post);
    }

    /** Runs the work on this scheduler's thread unless it is disposed before it starts. */
    @Override
    public final Disposable schedule(Runnable work) {
        ScheduledWork task = new ScheduledWork(work);
        executor.execute(task);
        return task;
    }

    /** Work handed to the executor that is skipped once disposed. */
    static final class ScheduledWork implements Runnable, Disposable {
        final Runnable work;
        volatile boolean disposed;

        ScheduledWork(Runnable work) {
            this.work = work;
        }

        @Override
        public void run() {
            if (!disposed) {
                work.run();
            }
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
