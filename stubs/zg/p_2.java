package zg;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase Crashlytics' controller (not served here): its worker runs the report
 * tasks one at a time on its own thread; with no crash service there is nothing to upload, so the
 * sends complete at once.
 */
public final class p_2 {
    public final Worker e = new Worker();
    public final Sender m = new Sender();

    /** Logs the stored fatal events to analytics; there is no analytics service, so it is done. */
    public static Task<Void> b(p_2 controller) {
        return Tasks.forResult(null);
    }

    /** Runs the controller's tasks in order on one background thread. */
    public static final class Worker {
        private final Executor executor = Executors.newSingleThreadExecutor();

        public <T> Task<T> e(Callable<T> task) {
            return Tasks.call(executor, task);
        }
    }

    /** Sends the stored reports of a session (all sessions for null) on the given executor. */
    public static final class Sender {
        public Task<Void> E(String sessionId, Executor executor) {
            return Tasks.forResult(null);
        }
    }
}
