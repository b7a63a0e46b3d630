package bh;

/**
 * Stand-in for Firebase Crashlytics' details of one process (not served here): its name, id,
 * importance (100 in the foreground) and whether it is the app's main process.
 */
public final class z0_2 extends c2_2 {
    public final String a;
    public final int b;
    public final int c;
    public final boolean d;

    public z0_2(String a, int b, int c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
