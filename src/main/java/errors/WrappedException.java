package errors;

/**
 * Thrown where an error reaches a consumer that has no handler for it; it carries the error as its
 * cause.
 */
public final class WrappedException extends RuntimeException {
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
