package si;

import com.google.android.gms.common.util.Clock;

import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for Firebase Remote Config's realtime update client (Firebase is not served here), with
 * what app.task.DispatchRunnable kind 15 reads before it opens the update stream: the executor
 * (f), the clock (n), the kept backoff (o), the installations (i, a uh.d_2). No realtime server
 * answers here, so a() never lets a stream open and h() schedules no retry.
 */
public final class m_2 {
    public ScheduledExecutorService f;
    public Clock n;
    public final Metadata o = new Metadata();
    public Object i;

    public boolean a() {
        return false;
    }

    public void h() {
    }

    /** The kept settings; b() gives the stream's backoff. */
    public static final class Metadata {
        public Backoff b() {
            return new Backoff();
        }
    }

    /** The stream's backoff: no stream is opened before b (none kept: the epoch). */
    public static final class Backoff {
        public final Date b = new Date(0L);
    }
}
