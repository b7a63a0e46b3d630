package disposal;

/**
 * A piece of running work that its observer is handed when it subscribes.
 */
public interface Cancellable {
}
