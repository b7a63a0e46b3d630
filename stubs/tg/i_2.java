package tg;

/**
 * Stand-in for a Firebase component's dependency (Firebase is not served here): the type that
 * the component needs.
 */
public final class i_2 {
    public final Class<?> type;

    private i_2(Class<?> type) {
        this.type = type;
    }

    /** A dependency that must be there. */
    public static i_2 b(Class<?> type) {
        return new i_2(type);
    }
}
