package bh;

import java.util.List;

/**
 * Stand-in for Firebase Crashlytics' execution of an event (not served here): the threads, the
 * exception, the exit info, the signal and the loaded binaries.
 */
public final class r0_2 {
    public final List a;
    public final t0_2 b;
    public final Object c;
    public final u0_2 d;
    public final List e;

    public r0_2(List a, t0_2 b, Object c, u0_2 d, List e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
