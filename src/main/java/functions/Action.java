package functions;

/**
 * An action with no arguments and no result.
 */
public interface Action {
    public void call();
}
