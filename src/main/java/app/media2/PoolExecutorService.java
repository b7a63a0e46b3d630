/*
 * Runs submitted work on a small pool of threads that share one blocking task queue. execute
 * queues a runnable and starts a new worker while fewer than five are listed; each worker polls
 * the queue, runs what it gets, ends after an idle keep-alive, and wakes waiters on the worker
 * list when the last one leaves. The submit methods wrap each task in a runnable tied to a
 * PoolFuture, store that wrapper in the future so cancel can find it, then queue it. shutdown and
 * shutdownNow empty the queue, interrupt every listed worker and set the flag that ends further
 * work.
 */
package app.media2;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.dispatch2.CallbackRunner;
import tasks.DeliveryTask;

import strings.StringDecoder;

import text2.TextBuilder;

/**
 * A basic {@link ExecutorService} implementation with up to five worker threads.
 */
public final class PoolExecutorService implements ExecutorService {

  /**
   * Once true, execute drops commands, the submit methods throw, and workers leave their loop at
   * the next check.
   */
  public boolean shutdown;
  /**
   * Live worker threads, and also the monitor that guards adding workers and that awaitTermination
   * waits on.
   */
  public final LinkedList<PoolWorker> workers;
  /**
   * Numbers worker names from 0 upward and is advanced only when the pool has a name.
   */
  public final AtomicInteger workerCounter;
  public final int maxWorkers;
  public final LinkedBlockingQueue<Runnable> taskQueue;
  /**
   * A worker whose poll waits this long, 1000 ms, without a task stops and removes itself.
   */
  public final long keepAliveMillis;
  public final String name;

  public PoolExecutorService(String name) {
    this.taskQueue = new LinkedBlockingQueue<>();
    this.workers = new LinkedList<>();
    this.workerCounter = new AtomicInteger(0);
    this.maxWorkers = 5;
    this.keepAliveMillis = 1000L;
    this.name = name;
  }

  /**
   * Both callers shown, execute and a leaving worker, hold the workers lock here. A named pool
   * names the thread as its name, a decoded string and the counter value, so the third named
   * worker carries 2.
   */
  public final void addWorker() {
    PoolWorker worker;
    String name = this.name;
    if (null != name) {
      AtomicInteger workerCounter = this.workerCounter;

      String str = TextBuilder.of(name)
          .append(StringDecoder.decode(-2371957296663668L, StringDecoder.table))
          .append(workerCounter.getAndIncrement())
          .toString();

      worker = new PoolWorker(this, str);
    } else {
      worker = new PoolWorker(this);
    }
    LinkedList<PoolWorker> workers = this.workers;
    workers.add(worker);
    // The worker is listed before it starts, so its first size check counts itself and its final
    // remove finds it.
    worker.start();
  }

  @Override public boolean awaitTermination(long timeout, TimeUnit unit) throws
      InterruptedException {
    LinkedList<PoolWorker> workers = this.workers;
    // wait releases this monitor, so leaving workers can still remove themselves and call
    // notifyAll while this method waits.
    synchronized (workers) {
      // For example, a timeout of 2 seconds sets the deadline 2000 ms after the current time.
      long deadline = System.currentTimeMillis() + unit.toMillis(timeout);
      do {
        if (this.workers.isEmpty()) {
          return true;
        }

        long now = System.currentTimeMillis();
        // Each wakeup waits only for what is left of the timeout and returns false once it is
        // used up.
        if (deadline - now <= 0) {
          return false;
        }
        workers.wait(deadline - now);
      } while (true);
    }
  }

  @Override public void execute(Runnable command) {
    // After shutdown the command is dropped with no error.
    if (shutdown) return;

    LinkedBlockingQueue<Runnable> taskQueue = this.taskQueue;
    synchronized (taskQueue) {
      // The task is queued before the count check, so a new worker's first poll finds it; with
      // five workers already listed, one of them takes it.
      taskQueue.add(command);
    }

    LinkedList<PoolWorker> workers = this.workers;
    synchronized (workers) {
      if (workers.size() < maxWorkers) {
        addWorker();
      }
    }
  }

  /**
   * The bulk invoke methods are not supported and throw on every call.
   */
  @Override public List invokeAll(Collection tasks) {
    throw new UnsupportedOperationException();
  }

  @Override public List invokeAll(Collection tasks, long timeout, TimeUnit unit) {
    throw new UnsupportedOperationException();
  }

  @Override public Object invokeAny(Collection tasks) {
    throw new UnsupportedOperationException();
  }

  @Override public Object invokeAny(Collection tasks, long timeout, TimeUnit unit) {
    throw new UnsupportedOperationException();
  }

  @Override public boolean isShutdown() {
    return shutdown;
  }

  /**
   * True only after shutdown and once every worker has removed itself from the list.
   */
  @Override public boolean isTerminated() {
    if (!shutdown) return false;
    return workers.isEmpty();
  }

  /**
   * Queued tasks are thrown away without running, and each listed worker gets an interrupt.
   */
  @Override public void shutdown() {
    LinkedBlockingQueue<Runnable> taskQueue = this.taskQueue;
    synchronized (taskQueue) {
      taskQueue.clear();
    }

    LinkedList<PoolWorker> workers = this.workers;

    synchronized (workers) {
      for (PoolWorker worker : this.workers) {
        worker.interrupt();
      }
    }

    shutdown = true;
  }

  /**
   * Like shutdown, but hands back the tasks still queued in queue order; for submitted work these
   * are the wrapper runnables, not the caller's tasks.
   */
  @Override public List shutdownNow() {
    List taskList = new LinkedList();
    LinkedBlockingQueue<Runnable> taskQueue = this.taskQueue;

    synchronized (taskQueue) {
      this.taskQueue.drainTo(taskList);
      this.taskQueue.clear();
    }

    LinkedList<PoolWorker> workers = this.workers;

    synchronized (workers) {
      for (PoolWorker worker : this.workers) {
        worker.interrupt();
      }
    }

    shutdown = true;
    return taskList;
  }

  @Override public Future submit(Callable task) {
    if (shutdown) {
      throw new RejectedExecutionException(StringDecoder.decode(-2371965886598260L, StringDecoder.table));
    }

    // The future exists first so the wrapper can be built around it and then stored back into it
    // for cancel to match.
    PoolFuture future = new PoolFuture(this);
    DeliveryTask deliveryTask = new DeliveryTask(task, future, 12, false);

    future.task = deliveryTask;
    this.execute(deliveryTask);

    return future;
  }

  @Override public Future submit(Runnable task) {
    if (shutdown) {
      throw new RejectedExecutionException(StringDecoder.decode(-2372352433654900L, StringDecoder.table));
    }
    PoolFuture future = new PoolFuture(this);
    DeliveryTask delivery = new DeliveryTask(task, future, 13, false);
    future.task = delivery;
    execute(delivery);
    return future;
  }

  @Override public Future submit(Runnable task, Object result) {
    if (shutdown) {
      throw new RejectedExecutionException(StringDecoder.decode(-2372159160126580L, StringDecoder.table));
    }
    PoolFuture future = new PoolFuture(this);
    // The runnable-plus-result form uses a different wrapper that also carries the given result.
    CallbackRunner callback = new CallbackRunner(2, task, future, result);
    future.task = callback;
    execute(callback);
    return future;
  }
}
