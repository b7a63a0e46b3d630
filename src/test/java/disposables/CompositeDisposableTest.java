package disposables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import app.exceptions.CompositeException;

/**
 * The disposable set: everything added is released once on dispose, and failures of several
 * entries come back together.
 */
public class CompositeDisposableTest {

    @Test
    public void disposesEveryEntryOnceAndAnythingAddedAfterwards() {
        AtomicInteger runs = new AtomicInteger();
        CompositeDisposable set = new CompositeDisposable();
        List<RunnableDisposable> entries = new ArrayList<>();
        for (int i = 0; i < 40; i++) { // past the first table's 12-entry threshold
            RunnableDisposable entry = new RunnableDisposable((Runnable) runs::incrementAndGet);
            entries.add(entry);
            assertTrue(set.add(entry));
        }
        assertEquals(40, set.size());

        set.dispose();
        set.dispose();
        assertEquals(40, runs.get());
        assertTrue(entries.get(39).isDisposed());

        RunnableDisposable late = new RunnableDisposable((Runnable) runs::incrementAndGet);
        assertFalse(set.add(late));
        assertTrue(late.isDisposed());
        assertEquals(0, set.size());
    }

    @Test
    public void removeKeepsTheEntryAliveAndDeleteReleasesIt() {
        CompositeDisposable set = new CompositeDisposable();
        List<RunnableDisposable> entries = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            RunnableDisposable entry = new RunnableDisposable((Runnable) () -> { });
            entries.add(entry);
            set.add(entry);
        }
        for (int i = 0; i < 30; i += 2) {
            assertTrue(set.remove(entries.get(i)));
            assertFalse(entries.get(i).isDisposed());
        }
        // Each entry left is still found after the removals shifted the probe chains.
        for (int i = 1; i < 30; i += 2) {
            assertTrue(set.delete(entries.get(i)));
            assertTrue(entries.get(i).isDisposed());
        }
        assertEquals(0, set.size());
        assertFalse(set.remove(entries.get(0)));

        set.add(entries.get(0));
        set.clear();
        assertTrue(entries.get(0).isDisposed());
        assertFalse(set.isDisposed());
    }

    @Test
    public void rethrowsOneFailureAsItIsAndSeveralTogether() {
        IllegalStateException first = new IllegalStateException("first");
        CompositeDisposable one = new CompositeDisposable();
        one.add(new RunnableDisposable((Runnable) () -> { throw first; }));
        try {
            one.dispose();
            fail();
        } catch (IllegalStateException e) {
            assertSame(first, e);
        }

        AtomicInteger runs = new AtomicInteger();
        CompositeDisposable several = new CompositeDisposable();
        several.add(new RunnableDisposable((Runnable) () -> { throw first; }));
        several.add(new RunnableDisposable((Runnable) runs::incrementAndGet));
        several.add(new ActionDisposable((disposables.internal.ActionRunnable) () -> { throw new IOException("second"); }));
        try {
            several.dispose();
            fail();
        } catch (CompositeException e) {
            assertEquals(2, e.getExceptions().size());
            assertEquals(1, runs.get());
        }
    }

    @Test
    public void actionDisposableWrapsACheckedFailure() {
        IOException failure = new IOException("io");
        ActionDisposable action = new ActionDisposable((disposables.internal.ActionRunnable) () -> { throw failure; });
        try {
            action.dispose();
            fail();
        } catch (RuntimeException e) {
            assertSame(failure, e.getCause());
        }
        assertTrue(action.isDisposed());
    }

    @Test
    public void sequentialDisposableDisposesWhatItHolds() {
        SequentialDisposable holder = new SequentialDisposable();
        RunnableDisposable held = new RunnableDisposable((Runnable) () -> { });
        holder.reference.set(held);
        assertFalse(holder.isDisposed());
        holder.dispose();
        assertTrue(held.isDisposed());
        assertTrue(holder.isDisposed());
    }
}
