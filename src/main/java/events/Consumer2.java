package events;

/**
 * Takes one event and acts on it; it is the same callback as app.function.Consumer2, which
 * reactive.Observable hands each value to.
 */
public interface Consumer2 extends app.function.Consumer2 {
    void accept(Object event);

    @Override
    default void call(Object o) {
        accept(o);
    }
}
