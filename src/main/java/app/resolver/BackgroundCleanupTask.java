/*
 * Runs one of several small background jobs, picked by the mode fixed at construction. Modes 4 and
 * 7 each walk a map whose keys are ScheduledThreadPoolExecutor instances: they purge live
 * executors and drop shut-down ones from the map. Mode 5 makes an optional call inside a systrace
 * section. Modes 0 to 3 and 6 do nothing, and any mode outside 0 to 7 triggers
 * HomeActivity.Scheduler with 3 and then 4.
 */
package app.resolver;

import android.os.Trace;

import com.rennolix.mp4mp3.app.HomeActivity;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Runnable covering several small background jobs, selected by mode.
 */
public final class BackgroundCleanupTask implements Runnable {
    
    /**
     * Selects both the branch taken in run and the label returned by toString; it cannot change
     * after construction.
     */
    public final int mode;
    
    public BackgroundCleanupTask(int mode) {
        this.mode = mode;
    }
    
    private final void stageOne() {}
    
    private final void stageTwo() {}
    
    private final void stageThree() {}
    
    private final void stageFour() {}
    
    private final void stageFive() {}
    
    @Override
    public final void run() {
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            case 4:
                // Purge live scheduler pools and drop shut-down ones
                try {
                    // Keys are removed through the iterator rather than through the map, so the
                    // walk stays valid while entries are dropped.
                    Iterator iterator = ((AbstractMap) lt.o_2.l).keySet().iterator();
                    while (iterator.hasNext()) {
                        ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) iterator.next();
                        // purge() strips cancelled tasks from a live executor's queue. An executor
                        // that is shut down runs nothing more, so its key is removed instead.
                        if (!executor.isShutdown()) {
                            executor.purge();
                            continue;
                        }
                        iterator.remove();
                    }
                    break;
                } catch (Throwable e) {
                    // Any failure during the walk is handed to both handlers and then swallowed,
                    // so run still returns normally.
                    l9.g_2.Z(e);
                    st.a_2.a(e);
                    break;
                }
            case 5:
                try {
                    int sdk = o0.q_2.a;
                    // Trace sections must be closed on the same thread that opened them. The catch
                    // block closes the section before rethrowing, so a failure never leaves it
                    // open.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // The call is made only when m1.j_2.k is non-null; otherwise the section opens
                    // and closes with nothing in it.
                    if ((m1.j_2.k != null ? 1 : 0) != 0) {
                        m1.j_2.a().c();
                    }
                } catch (Throwable e) {
                    int sdk = o0.q_2.a;
                    Trace.endSection();
                    throw e;
                }
                Trace.endSection();
                return;
            case 7:
                // The loop iterates a snapshot of the keys, so wm.q_2.d.remove can run inside it
                // without disturbing the iteration.
                for (ScheduledThreadPoolExecutor executor
                        : new ArrayList<ScheduledThreadPoolExecutor>(((AbstractMap) wm.q_2.d).keySet())) {
                    if (executor.isShutdown()) {
                        wm.q_2.d.remove(executor);
                        continue;
                    }
                    executor.purge();
                }
            // Mode 7 falls through to here and returns once its loop ends.
            case 6:
                return;
            default:
                HomeActivity.Scheduler.trigger(3);
                HomeActivity.Scheduler.trigger(4);
                return;
        }
    }
    
    @Override
    public String toString() {
        // Modes 2 and 6 get a fixed label; every other mode uses Object's default class-and-hash
        // text.
        switch (mode) {
            case 2:
                return "EmptyRunnable";
            case 6:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }
}
