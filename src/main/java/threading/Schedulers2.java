package threading;

import android.os.Looper;

import reactive.TaskHandle;

/**
 * The scheduler that the player's background loads hand their results back on: the main looper's,
 * the thread that the player was made on and must be driven from.
 */
public final class Schedulers2 {
    private static TaskHandle mainThread;

    public static synchronized TaskHandle io() {
        if (mainThread == null) {
            mainThread = new reactive.Scheduler(Looper.getMainLooper());
        }
        return mainThread;
    }
}
