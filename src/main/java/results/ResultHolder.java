package results;

/**
 * Holds the value that a cache refresh gives back.
 */
public final class ResultHolder {
    public Object value;
}
