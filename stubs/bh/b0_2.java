package bh;

/**
 * Stand-in for Firebase Crashlytics' stored crash report (not served here): the report's JSON text
 * and the installation id and token that it was sent under (f and g, null while unknown).
 */
public final class b0_2 {
    public final String a;
    public final String f;
    public final String g;

    public b0_2(String a, String f, String g) {
        this.a = a;
        this.f = f;
        this.g = g;
    }

    /** A builder that starts from this report. */
    public a0_2 a() {
        a0_2 builder = new a0_2();
        builder.a = a;
        builder.e = f;
        builder.f = g;
        return builder;
    }
}
