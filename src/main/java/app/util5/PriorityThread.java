/*
 * Thread that sets its own Android priority before running its task, chosen by type: 0 and 1 use
 * 10, 2 uses 9, and any other value leaves the priority unchanged. The one-argument constructor
 * picks type 2.
 */
package app.util5;

import android.os.Process;

public final class PriorityThread extends Thread {
    public final int type;

    @Override
    public void run() {
        // Priority is set inside run, so it applies to this new thread rather than to the thread
        // that created it.
        switch (type) {
            case 0:
                Process.setThreadPriority(10);
                System.currentTimeMillis();
                super.run();
                System.currentTimeMillis();
                return;
            case 1:
                Process.setThreadPriority(10);
                System.currentTimeMillis();
                super.run();
                System.currentTimeMillis();
                return;
            case 2:
                Process.setThreadPriority(9);
                super.run();
                return;
            default:
                super.run();
        }
    }

    public PriorityThread(Runnable runnable) {
        super(runnable);
        type = 2;
    }

    public PriorityThread(Runnable runnable, String name, int type) {
        super(runnable, name);
        this.type = type;
    }
}
