package errors;

/**
 * A page or response that could not be parsed: the message says what was read, the cause why.
 */
public class AppException extends RuntimeException {

    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
