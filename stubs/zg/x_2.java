package zg;

/**
 * Stand-in for Firebase Crashlytics' installation ids of a report (not served here): the
 * installation id and its token.
 */
public final class x_2 {
    public final String a;
    public final String b;

    public x_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
