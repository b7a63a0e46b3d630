package gt;

/**
 * An error that rethrowFatal throws on instead of letting it reach a subscriber.
 */
public final class f_2 extends RuntimeException {
}
