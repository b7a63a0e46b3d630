package app.media3;

/**
 * A single-method transformation over {@code Object} values.
 */
public interface Transform {
    Object invoke(Object input);
}
