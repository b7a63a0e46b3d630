package functions;

/**
 * A function of one value, called with it.
 */
public interface CallFunction {
    Object call(Object value);
}
