package pl;

/**
 * How a number picker's value was changed.
 */
public enum a_2 {
    MANUAL, INCREMENT, DECREMENT
}
