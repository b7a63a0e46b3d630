package executors;

/**
 * A scheduler that a stream is subscribed on; reactive.Scheduler is one.
 */
public interface Scheduler extends app.reactive.Scheduler {
}
