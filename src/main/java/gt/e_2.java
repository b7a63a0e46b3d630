package gt;

/**
 * An error raised while an error or a completion was being delivered. It is fatal: rethrowFatal
 * throws it on instead of handing it to a subscriber.
 */
public final class e_2 extends RuntimeException {
    public e_2(String message, Throwable cause) {
        super(message, cause);
    }
}
