/*
 * Provides two shared pools whose fair SynchronousQueue hands each task straight to a thread, so a
 * task never waits in a queue.
 */
package app.media3;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorPools {

    public static final ThreadPoolExecutor singleThreadExecutor;

    public static final ThreadPoolExecutor multiThreadExecutor;

    static {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Core size is 1 or 5 with no practical upper bound, and idle threads above the core exit
        // after 10 seconds.
        singleThreadExecutor = new ThreadPoolExecutor(1, Integer.MAX_VALUE, 10L, timeUnit, new SynchronousQueue(true), new NamedThreadFactory(1));
        multiThreadExecutor = new ThreadPoolExecutor(5, Integer.MAX_VALUE, 10L, timeUnit, new SynchronousQueue(true), new NamedThreadFactory(5));
    }
}
