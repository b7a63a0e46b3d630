package async;

import app.async.ActiveMission;
import app.async.DownloadThread;

/**
 * Work on a download mission off the main thread, told apart by kind: 1, started as the mission
 * is paused, waits for its download thread to stop.
 */
public final class DownloadRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DownloadRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            DownloadThread thread = ((ActiveMission) target).thread;
            if (thread != null) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
