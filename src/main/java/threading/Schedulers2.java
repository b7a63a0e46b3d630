package threading;

import java.util.concurrent.Executors;

import reactive.TaskHandle;

/**
 * The background scheduler for work that waits on input and output: a pool of background threads.
 */
public final class Schedulers2 {
    private static final TaskHandle io = new reactive.Scheduler(Executors.newCachedThreadPool());

    public static TaskHandle io() {
        return io;
    }
}
