package eh;

import bh.j2_2;

/**
 * Stand-in for Firebase Crashlytics' report store (not served here). Crash reporting is not
 * rebuilt, so it keeps no events.
 */
public final class a_2 {
    public final c_2 a;
    public final gh.d_2 b;
    public final zg.i_2 c;

    public a_2(c_2 a, gh.d_2 b, zg.i_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** Takes an event of a session; the stand-in does not store it. */
    public void d(j2_2 event, String sessionId, boolean highPriority) {
    }
}
