package bh;

/**
 * Stand-in for Firebase Crashlytics' session event (not served here): when it happened, its type
 * ("crash" or another), the application state, the device, the log and the rollouts.
 */
public final class p0_2 extends j2_2 {
    public final long a;
    public final String b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;

    public p0_2(long a, String b, Object c, Object d, Object e, Object f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /** A builder that starts from this event's fields. */
    public o0_2 a() {
        o0_2 builder = new o0_2();
        builder.a = a;
        builder.b = b;
        builder.c = c;
        builder.d = d;
        builder.e = e;
        builder.f = f;
        builder.g = 1;
        return builder;
    }
}
