package bh;

/**
 * Stand-in for Firebase Crashlytics' crash report builder (not served here): the report's text
 * with the installation id (e) and token (f) to send it under.
 */
public final class a0_2 {
    public String a;
    public String e;
    public String f;

    public b0_2 a() {
        return new b0_2(a, e, f);
    }
}
