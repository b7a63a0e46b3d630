package app.concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.worker.DispatchTask;

/**
 * Runs its tasks one at a time, in the order they were given, on the threads of the executor it
 * wraps: one queue worker (a kind-6 {@link DispatchTask}) drains the queue, and a new one is handed
 * to the executor only while none is queued or running.
 */
public final class SerialTaskExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SerialTaskExecutor.class.getName());

    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public WorkerState state = WorkerState.IDLE;
    public long runCount;
    private final Executor executor;

    public SerialTaskExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (state != WorkerState.IDLE) {
                return;
            }
            state = WorkerState.QUEUED;
        }
        executor.execute(new DispatchTask(this));
    }
}
