package schedulers;

import java.util.concurrent.Executors;

import executors.Scheduler;

/**
 * The scheduler that the player's background loads (the database and the stream's page) run on:
 * a pool of background threads.
 */
public final class Schedulers {
    public static final Scheduler defaultScheduler = new reactive.Scheduler(Executors.newCachedThreadPool());
}
