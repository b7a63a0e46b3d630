package functions;

/**
 * Turns the value that a stream hands on into another one.
 */
public interface Function {
    Object apply(Object value);
}
