package app.media3;

/**
 * A single-method transformation from an input value to a result.
 */
public interface Transform<T, R> {
    R invoke(T input);
}
