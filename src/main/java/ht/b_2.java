package ht;

/**
 * A callback that takes one value and returns nothing.
 */
public interface b_2<T> {
    void call_2(T t);
}
