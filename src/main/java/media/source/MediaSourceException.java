/*
 * Checked exception that ErrorMediaSource answers with a silent timeline instead of an error.
 */
package media.source;

public final class MediaSourceException extends Exception {
    public MediaSourceException(String message) {
        super(message);
    }
    public MediaSourceException(Throwable cause) {
        super(cause);
    }
}
