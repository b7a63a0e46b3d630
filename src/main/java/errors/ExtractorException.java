package errors;

/**
 * A page or response that the extractors could not read: the message says what was missing.
 */
public class ExtractorException extends Exception {

    public ExtractorException(String message) {
        super(message);
    }
}
