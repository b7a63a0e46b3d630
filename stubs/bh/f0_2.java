package bh;

/**
 * Stand-in for Firebase Crashlytics' custom key of a report (not served here): a key and its value.
 */
public final class f0_2 {
    public final String a;
    public final String b;

    public f0_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
