/*
 * IllegalStateException subtype with only a message, so handlers catching IllegalStateException
 * also catch it.
 */
package app.exceptions;

public final class IllegalAppStateException extends IllegalStateException {

    private static final long serialVersionUID = 1644750035281290266L;

    public IllegalAppStateException(String s) {
        super(s);
    }

}
