package zg;

import java.io.File;

import bh.b0_2;

/**
 * Stand-in for Firebase Crashlytics' report with its session id (not served here): the report, the
 * session id and the file it was read from.
 */
public final class b_2 {
    public final b0_2 a;
    public final String b;
    public final File c;

    public b_2(b0_2 a, String b, File c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
