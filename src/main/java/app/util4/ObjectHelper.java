package app.util4;

import functions.Consumer;

/**
 * Argument checks of the stream helpers, and the callback that ignores what it is given.
 */
public final class ObjectHelper {
    public static final Consumer EMPTY_CONSUMER = value -> { };

    private ObjectHelper() {
    }

    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
