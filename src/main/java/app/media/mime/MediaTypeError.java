/*
 * Extraction failure about media types, always reported with error code 20.
 */
package app.media.mime;

import app.network.ExtractionException;

public final class MediaTypeError extends ExtractionException {


    public MediaTypeError(String message) {
        super(20, message);
    }
}
