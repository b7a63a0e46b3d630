package threads;

import android.os.StrictMode;

/** The priority and strict-mode policy that a thread takes before it runs its command. */
public final class ThreadConfig {
    public final int priority;
    /** Null leaves the thread's policy as it is. */
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadConfig(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
