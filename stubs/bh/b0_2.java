package bh;

/**
 * Stand-in for Firebase Crashlytics' crash report (not served here): the report's JSON text.
 */
public final class b0_2 {
    public final String a;

    public b0_2(String a) {
        this.a = a;
    }
}
