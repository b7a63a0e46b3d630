package bh;

import java.util.List;

/**
 * Stand-in for Firebase Crashlytics' exception of an event (not served here): its type, message
 * and frames, the exception that caused it, and how many causes were left out.
 */
public final class t0_2 {
    public final String a;
    public final String b;
    public final List c;
    public final t0_2 d;
    public final int e;

    public t0_2(String a, String b, List c, t0_2 d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
