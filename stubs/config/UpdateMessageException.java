package config;

/**
 * Stand-in for Firebase Remote Config's update exception (Firebase is not served here) for a
 * config update message that could not be read; its cause is the parse failure.
 */
public class UpdateMessageException extends UpdateException {
    public UpdateMessageException(Throwable cause, ErrorCode code) {
        super(cause != null ? cause.getMessage() : null, code);
        initCause(cause);
    }
}
