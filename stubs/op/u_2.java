package op;

/**
 * Stand-in for a Firebase component factory made with one value, which nothing reads (Firebase is
 * not served here).
 */
public final class u_2 {

    public u_2(Object value) {
    }
}
