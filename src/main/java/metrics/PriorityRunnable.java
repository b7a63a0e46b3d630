package metrics;

import android.os.Process;

/**
 * Runs a task after lowering its thread to background priority; type is the thread factory's mode
 * that made it.
 */
public final class PriorityRunnable implements Runnable {
    public final Runnable task;
    public final int type;

    public PriorityRunnable(Runnable task, int type) {
        this.task = task;
        this.type = type;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        task.run();
    }
}
