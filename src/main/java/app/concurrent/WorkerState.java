package app.concurrent;

/**
 * Where a {@link SerialTaskExecutor}'s queue worker stands: none is draining the queue, one has
 * been handed to the executor, or one is draining it.
 */
public enum WorkerState {
    IDLE, QUEUED, RUNNING
}
