package app.media2;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The pool runs what it is given, also when a full pool's idle workers are leaving as a task comes.
 */
public class PoolExecutorServiceTest {

    @Test(timeout = 10000)
    public void aTaskQueuedWhileTheFullPoolsWorkersLeaveStillRuns() throws Exception {
        PoolExecutorService pool = new PoolExecutorService("pool");
        PoolWorker leaving;
        synchronized (pool.workers) {
            // Four workers that never run fill the pool with the started one.
            for (int i = 0; i < 4; i++) {
                pool.workers.add(new PoolWorker(pool));
            }
            pool.addWorker();
            leaving = pool.workers.getLast();
        }
        CountDownLatch ran = new CountDownLatch(1);
        synchronized (pool.workers) {
            // The started worker's wait for a task runs out, and it stops at the pool's lock to leave.
            while (leaving.getState() != Thread.State.BLOCKED) {
                Thread.sleep(10);
            }
            pool.execute(ran::countDown);
        }
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
