/*
 * Builds two shared ThreadPoolExecutors when the class loads. Both are sized from the CPU count,
 * use named-thread factories and feed from one bounded queue. Callers submit work through the two
 * static fields.
 */
package app.resolver;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import strings.StringDecoder;

/**
 * Holder for executor instances.
 */
public abstract class ExecutorHolder {
    
    /**
     * Both are final and assigned once, in the static block below.
     */
    public static final ThreadPoolExecutor primaryExecutor;
    public static final ThreadPoolExecutor secondaryExecutor;
    
    static {
        new Handler(Looper.getMainLooper());
        
        // With 4 processors, primary runs 5 core threads and up to 9 in total, and secondary runs
        // 8 core threads and up to 16.
        final int cpu = Runtime.getRuntime().availableProcessors();
        final int maxPool = cpu * 2;
        
        String[] table = StringDecoder.table;
        final NamedThreadFactory threadFactory = new NamedThreadFactory(StringDecoder.decode(-2249662397877364L, table), 0);
        final NamedThreadFactory helperThreadFactory = new NamedThreadFactory(StringDecoder.decode(-2249744002255988L, table), 0);
        
        // Both executors share this queue
        final LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(1024);
        
        // When the pool is saturated, the oldest queued task is discarded and the new one retried.
        // Because the queue is shared, a submission to either executor can evict a task queued by
        // the other.
        final ThreadPoolExecutor.DiscardOldestPolicy rejectionPolicy = new ThreadPoolExecutor.DiscardOldestPolicy();
        final TimeUnit unit = TimeUnit.SECONDS;
        
        // Threads beyond the core count start only once the 1024-slot queue is full, and those
        // extra threads end after 1 second idle.
        primaryExecutor = new ThreadPoolExecutor(
                cpu + 1,
                maxPool + 1,
                1L,
                unit,
                workQueue,
                threadFactory,
                rejectionPolicy
        );
        
        secondaryExecutor = new ThreadPoolExecutor(
                maxPool,
                cpu * 4,
                1L,
                unit,
                workQueue,
                helperThreadFactory,
                rejectionPolicy
        );
    }
}
