package app.extractor;

import errors.ExtractorException;

/**
 * A channel page that lacks the tab that was asked for.
 */
public class MissingTabException extends ExtractorException {

    public MissingTabException(String message) {
        super(message);
    }
}
