package tasks;

import java.util.ArrayDeque;

/**
 * Runnables waiting their turn: app.runner.TaskRunnable kind 12 offers one to the queue and then
 * schedules it; schedule() runs the queued runnables in order until none is left.
 */
public final class TaskQueue<T> {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public void schedule() {
        Runnable next;
        while ((next = queue.poll()) != null) {
            next.run();
        }
    }
}
