package ai;

/**
 * Stand-in for Firebase Crashlytics' trimmed throwable (not served here): a throwable's message,
 * class name, trimmed frames (j) and the trimmed throwable that caused it (d).
 */
public final class z_2 {
    public final String a;
    public final String b;
    public final StackTraceElement[] j;
    public final z_2 d;

    public z_2(String a, String b, StackTraceElement[] j, z_2 d) {
        this.a = a;
        this.b = b;
        this.j = j;
        this.d = d;
    }
}
