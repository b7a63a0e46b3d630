/*
 * Thread factory whose type, fixed at construction, picks the kind of thread. Types 0 and 1 make
 * PriorityThread workers of that type with one shared name, 2 wraps the task in PriorityRunnable,
 * 3 refuses with AssertionError, and any other value returns a WrappedRunnable.
 */
package app.util5;

import java.util.concurrent.ThreadFactory;

import metrics.PriorityRunnable;

import text2.WrappedRunnable;

public final class WorkerThreadFactory implements ThreadFactory {
    public final int type;

    public WorkerThreadFactory(int type) {
        this.type = type;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (type) {
            case 0:
                // Every worker gets the same name, so pool threads cannot be told apart by name.
                return new PriorityThread(runnable,
                        "video_download_worker_pool_thread",
                        0);
            case 1:
                return new PriorityThread(runnable,
                        "video_download_worker_pool_thread",
                        1);
            case 2:
                return new Thread(new PriorityRunnable(runnable, 1), "glide-active-resources");
            case 3:
                throw new AssertionError("No threads allowed.");
            default:
                return new WrappedRunnable(runnable);
        }
    }
}
