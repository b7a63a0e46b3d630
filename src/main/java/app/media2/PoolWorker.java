package app.media2;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

/**
 * Worker thread for {@link PoolExecutorService}. Takes tasks from the pool's queue and runs them,
 * and ends when the pool is shut down, has too many workers, or no task arrives within the keep-alive time.
 */
public final class PoolWorker extends Thread {

  public Runnable currentTask;

  public final PoolExecutorService pool;

  public PoolWorker(PoolExecutorService pool) {
    super();
    this.pool = pool;
  }

  public PoolWorker(PoolExecutorService pool, String name) {
    super(name);
    this.pool = pool;
  }

  @Override public final void run() {
    while (!pool.shutdown) {
      try {
        // Clears any stale interrupt, such as one sent by a cancel, before waiting for the next
        // task.
        Thread.interrupted();

        int currentWorkerCount = pool.workers.size();
        int maxWorkers = pool.maxWorkers;

        // When there are more workers than allowed this one exits, shrinking the pool.
        if (currentWorkerCount <= maxWorkers) {
          long keepAliveMillis = pool.keepAliveMillis;

          if (keepAliveMillis > 0) {
            // With no task inside the keep-alive time poll returns null and the worker exits.
            currentTask = pool.taskQueue.poll(keepAliveMillis, TimeUnit.MILLISECONDS);
          } else {
            currentTask = pool.taskQueue.poll();
          }

          Runnable task = currentTask;
          if (task != null) {
            try {
              task.run();
            } catch (RuntimeException e) {
              e.printStackTrace();
            }
            currentTask = null;
            continue;
          }
        }
      } catch (InterruptedException e) {
        // An interrupt only abandons the current wait; the loop ends if the pool has shut down.
        e.printStackTrace();
        continue;
      }
      break;
    }

    LinkedList<PoolWorker> workers = pool.workers;

    synchronized (workers) {
      workers.remove(this);
      // A task queued while this worker was leaving, and the pool full, gets a new worker.
      if (!pool.shutdown && !pool.taskQueue.isEmpty()) {
        pool.addWorker();
      }

      // The last worker to leave wakes awaitTermination.
      if (workers.isEmpty()) {
        workers.notifyAll();
      }
    }
  }
}
