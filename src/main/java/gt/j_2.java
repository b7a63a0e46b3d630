package gt;

/**
 * The value that was being handled when an error came, kept as the last cause of that error.
 */
public final class j_2 extends RuntimeException {
    public j_2(Object value) {
        super("The value being handled: " + value);
    }

    /** Adds the value as the last cause in the error's chain, where that cause is still unset. */
    public static void a(Throwable error, Object value) {
        Throwable last = error;
        while (last.getCause() != null && last.getCause() != last) {
            last = last.getCause();
        }
        try {
            last.initCause(new j_2(value));
        } catch (IllegalStateException e) {
            // The cause was set when the error was made, so the chain stays as it is.
        }
    }
}
