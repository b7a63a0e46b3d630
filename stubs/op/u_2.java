package op;

/**
 * Stand-in for a Firebase component factory that hands out one value it was given (Firebase is
 * not served here).
 */
public final class u_2 {
    public final Object value;

    public u_2(Object value) {
        this.value = value;
    }
}
