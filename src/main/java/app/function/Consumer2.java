package app.function;

/**
 * Callback that is handed one value and acts on it.
 */
public interface Consumer2 {
    void call(Object o);
}
