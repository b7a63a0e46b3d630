package retry;

/**
 * An error that is not to be retried, kept with the error that caused it.
 */
public final class ErrorWrapper extends Exception {
    public ErrorWrapper(Throwable cause) {
        super(cause);
    }
}
