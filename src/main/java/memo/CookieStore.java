package memo;

/**
 * Keeps a value that can't be serialized, in memory only; the value may be null.
 */
public final class CookieStore implements LoadState {
    public Object value;
}
