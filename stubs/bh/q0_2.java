package bh;

import java.util.List;

/**
 * Stand-in for Firebase Crashlytics' application state of an event (not served here): the
 * execution, the custom keys, the internal keys, whether the app was in the background, this
 * process, the app's processes and the screen orientation.
 */
public final class q0_2 {
    public final r0_2 a;
    public final List b;
    public final List c;
    public final Boolean d;
    public final c2_2 e;
    public final List f;
    public final int g;

    public q0_2(r0_2 a, List b, List c, Boolean d, c2_2 e, List f, int g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
