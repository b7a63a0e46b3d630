/*
 * Unchecked exception carrying a message together with the DefaultHandler passed in at
 * construction.
 */
package app.media2;

import app.extractor.DefaultHandler;

public final class ErrorWrapperException extends RuntimeException {
    private DefaultHandler error;

    public ErrorWrapperException(DefaultHandler defaultHandler, String str) {
        super(str);
        this.error = defaultHandler;
    }
}
