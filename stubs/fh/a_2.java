package fh;

import com.google.android.datatransport.Transformer;

import java.nio.charset.StandardCharsets;

import bh.b0_2;

/**
 * Stand-in for Firebase Crashlytics' report sender (not served here). Crash reports are not sent:
 * the destination (c, d) names no server, and the queue (a) completes each report itself. A report
 * goes out as its JSON text.
 */
public final class a_2 {
    public static final ch.c_2 b = new ch.c_2();
    public static final String c = "";
    public static final String d = null;
    public static final Transformer<b0_2, byte[]> e = report -> report.a.getBytes(StandardCharsets.UTF_8);

    public final c_2 a;

    public a_2(c_2 a) {
        this.a = a;
    }
}
