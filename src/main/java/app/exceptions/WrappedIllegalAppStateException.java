/*
 * IllegalStateException subtype that keeps a cause, so getCause and printed traces show the
 * underlying failure.
 */
package app.exceptions;

public final class WrappedIllegalAppStateException extends IllegalStateException {

    private static final long serialVersionUID = 1644750035281290266L;

    public WrappedIllegalAppStateException(String message, Throwable cause) {
        super(message, cause);
    }

}
