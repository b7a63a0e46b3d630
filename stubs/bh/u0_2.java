package bh;

/**
 * Stand-in for Firebase Crashlytics' signal of an event (not served here): its name, code and
 * address; a Java crash has none, which reads as "0".
 */
public final class u0_2 {
    public final String a;
    public final String b;
    public final long c;

    public u0_2(String a, String b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
