package functions;

/**
 * Takes one value handed on by a task or a lookup, such as a loaded stream or an activity.
 */
public interface ValueConsumer<T> {
    void accept(T value);
}
