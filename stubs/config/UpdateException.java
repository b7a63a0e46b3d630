package config;

/**
 * Stand-in for Firebase Remote Config's update exception (Firebase is not served here): a failed
 * realtime config update, with its error code.
 */
public class UpdateException extends Exception {
    public final ErrorCode code;

    public UpdateException(String message, ErrorCode code) {
        super(message);
        this.code = code;
    }
}
