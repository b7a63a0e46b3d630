package functions;

/**
 * Takes the value or the error that a stream or a request hands on.
 */
public interface Consumer {
    void accept(Object value);
}
