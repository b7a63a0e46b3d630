/*
 * Tracks one task queued on a PoolExecutorService: the wrapper runnable in task, the value in
 * result, and a one-count latch that marks completion. cancel either interrupts the worker running
 * that wrapper or removes it from the queue, and on success releases the latch so blocked get
 * calls return. This class only reads result.
 */
package app.media2;

import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Future result of {@link PoolExecutorService#submit(java.lang.Runnable)} and
 * {@link PoolExecutorService#submit(java.util.concurrent.Callable)}
 */
public final class PoolFuture implements Future {

  public boolean cancelled;
  public Object result;
  public Runnable task;
  public final PoolExecutorService pool;
  /**
   * Starts at 1; isDone turns true once it reaches 0.
   */
  public final CountDownLatch doneLatch;

  public PoolFuture(PoolExecutorService pool) {
    this.pool = pool;
    this.doneLatch = new CountDownLatch(1);
  }

  @Override public final boolean cancel(boolean mayInterruptIfRunning) {
    boolean result = false;
    PoolExecutorService pool = this.pool;
    Runnable task = this.task;

    if (mayInterruptIfRunning) {
      LinkedList workers = pool.workers;

      synchronized (workers) {
        for (Iterator iterator = pool.workers.iterator(); iterator.hasNext(); ) {
          PoolWorker worker = (PoolWorker) iterator.next();

          // Compared by identity with the wrapper stored by submit, so only that exact runnable
          // matches.
          if (worker.currentTask == task) {
            worker.interrupt();
            result = true;
            break;
          }
        }
      }
    }

    // A task that is not running is removed from the queue.
    if (!result) {
      LinkedBlockingQueue taskQueue = pool.taskQueue;
      synchronized (taskQueue) {
        // remove returns false when a worker has already taken the task or it already ran, so the
        // cancel fails.
        result = taskQueue.remove(task);
      }
    }

    this.cancelled = result;
    if (result) {
      doneLatch.countDown();
    }
    return result;
  }

  /**
   * Blocks until the task delivers its result; a cancelled task releases this latch and raises a
   * cancellation exception.
   */
  @Override public final Object get() throws InterruptedException {
    doneLatch.await();
    if (cancelled) {
      throw new CancellationException();
    }
    return result;
  }

  /**
   * Waits at most the timeout, then returns result as it stands, whether or not the latch was
   * released.
   */
  @Override public final Object get(long timeout, TimeUnit unit) throws InterruptedException {
    doneLatch.await(timeout, unit);
    return result;
  }

  @Override public final boolean isCancelled() {
    return cancelled;
  }

  @Override public final boolean isDone() {
    return doneLatch.getCount() == 0L;
  }
}
