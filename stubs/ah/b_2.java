package ah;

/**
 * Stand-in for Firebase Crashlytics' rollout assignment (not served here): the rollout's id, the
 * parameter's key and value, the variant's id and the template version.
 */
public final class b_2 extends o_2 {
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final long f;

    public b_2(String b, String c, String d, String e, long f) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
