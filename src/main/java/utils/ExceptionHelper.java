package utils;

/**
 * Turns a caught failure into something that can be thrown unchecked.
 */
public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    /** Throws an Error as it is; returns a RuntimeException as it is, or any other failure wrapped in one. */
    public static RuntimeException wrapOrThrow(Throwable throwable) {
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        if (throwable instanceof RuntimeException) {
            return (RuntimeException) throwable;
        }
        return new RuntimeException(throwable);
    }
}
