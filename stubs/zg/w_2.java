package zg;

import android.os.Process;

/**
 * Replacement for Firebase Crashlytics' background-priority task wrapper (not served here): runs
 * the wrapped task on its thread after lowering that thread to background priority.
 */
public final class w_2 implements Runnable {
    public final Runnable task;

    public w_2(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        task.run();
    }
}
