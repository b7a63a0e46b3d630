package errors;

/**
 * Thrown when an entry cannot be registered: it has no id, or its id is taken.
 */
public final class RegistrationException extends RuntimeException {
    public RegistrationException(String message) {
        super(message);
    }
}
