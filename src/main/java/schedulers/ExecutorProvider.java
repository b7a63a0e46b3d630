package schedulers;

import app.extractor.EventBus;
import reactive.Scheduler;

/**
 * The main thread's scheduler, that views observe the event bus on to update themselves.
 */
public final class ExecutorProvider {
    public static Scheduler getScheduler() {
        return EventBus.scheduler.scheduler;
    }
}
