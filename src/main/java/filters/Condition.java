package filters;

/**
 * A test that an object passes or fails.
 */
public interface Condition {
    boolean test(Object o);
}
