/*
 * Holds the shared state of one download: a per-URL cache directory, the thread pool that does the
 * work, a stop flag, a lock object, and fields for start time, byte counts, speed and progress
 * ratio. The constructor hashes the task URL into a key, creates a folder of that name under the
 * configured base directory and writes the folder's path back into the task. Subclasses supply
 * execute(). onError shuts the pool down and reports the failure through the owner's handler, and
 * resizePool adjusts a pool that is still running.
 */
package download;

import app.core2.RequestWrapper;

import app.util5.NetUtils;


import helpers.TaskHandlerHolder;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class DownloadTaskBase {
    public HashMap taskMap;
    public final File dir;
    public final String tag;
    public final String key;
    public final DownloadTask info;
    public volatile boolean stopped;
    public ThreadPoolExecutor executor;
    public RequestWrapper owner;
    public final Object lock;
    public long startTime;
    public long lastTime;
    public long lastBytes;
    public float averageSpeed;
    public float progressRatio;

    public DownloadTaskBase(DownloadTask task) {
        this.stopped = false;
        this.lock = new Object();
        this.startTime = 0L;
        this.lastTime = 0L;
        this.lastBytes = 0L;
        this.averageSpeed = 0.0f;
        this.progressRatio = 0.0f;
        this.info = task;
        this.taskMap = null;
        this.tag = task.tag;
        this.key = NetUtils.md5(task.url);
        this.dir = new File(NetUtils.appConfig.baseDir, key);
        // Only the last path element is created by mkdir, so the configured base directory must
        // already exist.
        if (!dir.exists())
            dir.mkdir();
        task.path = dir.getAbsolutePath();
    }

    public final void onError(Exception e) {
        // Once a pool is set, the first error shuts it down and later calls from other workers
        // fall through; with no pool set, every call reports.
        if (executor == null || !executor.isShutdown()) {
            if (executor != null)
                executor.shutdownNow();
            TaskHandlerHolder holder = (TaskHandlerHolder) owner.secondary;
            DownloadTask task = (DownloadTask) owner.primary;
            // The pool is already shut down before this check, so a task with status 5 is stopped
            // but not reported; any other status becomes 6, message 7 is sent with the task and
            // pending messages 4 are dropped.
            if (task.status == 5)
                return;
            NetUtils.errorCode(e);
            task.status = 6;
            holder.handler.obtainMessage(7, task).sendToTarget();
            holder.handler.removeMessages(4);
        }
    }

    public abstract void execute();

    public final void resizePool(int newSize, int maxSize) {
        if (this.executor != null && !this.executor.isShutdown()) {
            // ThreadPoolExecutor rejects a core size above the current maximum, so the maximum is
            // raised first when growing: with maximum 4, newSize 8 and maxSize 8, the maximum
            // becomes 8 and then the core becomes 8.
            if (newSize > this.executor.getMaximumPoolSize())
                this.executor.setMaximumPoolSize(maxSize);
            this.executor.setCorePoolSize(newSize);
            this.executor.setMaximumPoolSize(maxSize);
        }
    }
}
