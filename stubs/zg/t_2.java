package zg;

import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ai.z_2;
import bh.t0_2;
import bh.u0_2;

/**
 * Stand-in for Firebase Crashlytics' event capture (not served here): turns a crash's threads and
 * causes into the parts of an event. An exception keeps at most eight causes below it and counts
 * the ones left out.
 */
public final class t_2 {
    public final Context a;
    public final y_2 b;
    public final a_2 c;
    public final rh.e_2 d;
    public final gh.d_2 e;

    public t_2(Context a, y_2 b, a_2 c, rh.e_2 d, gh.d_2 e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    /** A thread's frames; the importance goes with the thread that holds them. */
    public static List d(StackTraceElement[] frames, int importance) {
        return Collections.unmodifiableList(new ArrayList<>(Arrays.asList(frames)));
    }

    public static t0_2 c(z_2 throwable, int depth) {
        t0_2 cause = null;
        int overflow = 0;
        if (throwable.d != null) {
            if (depth < 8) {
                cause = c(throwable.d, depth + 1);
            } else {
                for (z_2 t = throwable.d; t != null; t = t.d) {
                    overflow++;
                }
            }
        }
        return new t0_2(throwable.b, throwable.a, d(throwable.j, 4), cause, overflow);
    }

    /** A Java crash has no signal. */
    public static u0_2 e() {
        return new u0_2("0", "0", 0L);
    }

    /** The native libraries loaded: a Java crash lists none. */
    public List a() {
        return new ArrayList();
    }

    /** The device's state: its orientation and the memory in use. */
    public Map<String, Object> b(int orientation) {
        Runtime runtime = Runtime.getRuntime();
        Map<String, Object> device = new HashMap<>();
        device.put("orientation", orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait");
        device.put("ramUsed", runtime.totalMemory() - runtime.freeMemory());
        return device;
    }
}
