package app.util5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.threading.DispatchingExecutor;

/**
 * The download worker pool runs each task on its own worker thread; the thread factory's modes
 * and the dispatching executor's inline and hand-off modes.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkerThreadsTest {

    @Test
    public void downloadTaskRunsOnAWorkerPoolThread() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> name = new AtomicReference<>();
        DownloadThreads.execute(() -> {
            name.set(Thread.currentThread().getName());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("video_download_worker_pool_thread", name.get());
    }

    @Test
    public void factoryModesNameThreadsOrRefuseThem() throws Exception {
        assertEquals("glide-active-resources", new WorkerThreadFactory(2).newThread(() -> { }).getName());
        CountDownLatch ran = new CountDownLatch(1);
        Thread plain = new WorkerThreadFactory(4).newThread(ran::countDown);
        plain.start();
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // Mode 3 refuses every thread.
        assertThrows(AssertionError.class, () -> new WorkerThreadFactory(3).newThread(() -> { }));
    }

    @Test
    public void executorRunsInlineInModeZeroAndHandsOffOtherwise() throws Exception {
        AtomicReference<Thread> inline = new AtomicReference<>();
        new DispatchingExecutor(0).execute(() -> inline.set(Thread.currentThread()));
        assertSame(Thread.currentThread(), inline.get());

        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Thread> handedOff = new AtomicReference<>();
        new DispatchingExecutor(1).execute(() -> {
            handedOff.set(Thread.currentThread());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), handedOff.get());
    }
}
