package app.extractor;

import errors.ExtractorException;

/**
 * A pattern that the extractors looked for and did not find in the page: the message names the
 * pattern, and the input when it is short.
 */
public class PatternNotFoundException extends ExtractorException {
    public PatternNotFoundException(String message) {
        super(message);
    }
}
