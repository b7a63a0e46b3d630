package reactive;

/**
 * A scheduler that a stream's observer is handed its values on; reactive.Scheduler is one.
 */
public interface TaskHandle extends app.reactive.Scheduler {
}
