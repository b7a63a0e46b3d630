package functions;

/**
 * Tells whether a value that a stream hands on passes.
 */
public interface Predicate {
    boolean test(Object value);
}
