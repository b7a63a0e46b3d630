package errors;

import java.util.Iterator;

/**
 * The error that a registered database callback meets: the open helper's delegate knows no callback
 * type, so the first entry it reaches ends in a ClassCastException.
 */
public final class CastErrors {
    private CastErrors() {
    }

    /** Takes the next entry of the callbacks and returns the ClassCastException to throw for it. */
    public static ClassCastException nextCastError(Iterator<?> callbacks) {
        callbacks.next().getClass();
        return new ClassCastException();
    }
}
