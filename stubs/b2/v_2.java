package b2;

import com.google.android.gms.tasks.TaskCompletionSource;

import fh.c_2;
import zg.b_2;

/**
 * Stand-in for Firebase Crashlytics' queued report send (not served here): kind 1 hands the report
 * to the queue's sender.
 */
public final class v_2 implements Runnable {
    public final int a;
    public final c_2 b;
    public final b_2 c;
    public final TaskCompletionSource d;

    public v_2(int a, c_2 b, b_2 c, TaskCompletionSource d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        b.b(c, d);
    }
}
