package bh;

import java.util.List;

/**
 * Stand-in for Firebase Crashlytics' thread of an event (not served here): its name, its
 * importance (4 for the crashing thread) and its frames.
 */
public final class v0_2 {
    public final String a;
    public final int b;
    public final List c;

    public v0_2(String a, int b, List c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
