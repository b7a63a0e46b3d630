package zg;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.FilenameFilter;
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
    /** The worker and sender under the names that the app's crash callers use. */
    public final Worker worker = e;
    public final Sender dispatcher = m;
    /** Signalled once the stored reports are sent, and once they are deleted. */
    public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();
    public final TaskCompletionSource<Void> deletionSource = new TaskCompletionSource<>();
    /** The worker, as the settings task reads its background executor. */
    public final Worker executors = e;
    /**
     * The crash data that is deleted when collection is turned off, and the data-collection session
     * whose completion is set when it is turned on; whoever builds a controller sets them.
     */
    public final CrashFiles paths = new CrashFiles();
    public final CrashFiles reportStore = paths;
    public ai.MediaSession session;
    /** Every file in the sessions' folder is a session's. */
    public static final FilenameFilter SESSION_FILTER = (dir, name) -> true;

    /** Logs the stored fatal events to analytics; there is no analytics service, so it is done. */
    public static Task<Void> b(p_2 controller) {
        return Tasks.forResult(null);
    }

    /** The same as {@link #b}, as the app's crash callers name it. */
    public static Task<Void> finish(p_2 controller) {
        return b(controller);
    }

    /** Closes the given session; with no crash service no session is open, so nothing is written. */
    public static void closeSession(p_2 controller, String sessionId, Boolean isOnDemand) {
    }

    /** Runs the controller's tasks in order on one background thread. */
    public static final class Worker {
        public final Executor background = Executors.newSingleThreadExecutor();

        public <T> Task<T> e(Callable<T> task) {
            return Tasks.call(background, task);
        }

        public <T> Task<T> submit(Callable<T> task) {
            return e(task);
        }
    }

    /** Sends the stored reports of a session (all sessions for null) on the given executor. */
    public static final class Sender {
        public Task<Void> E(String sessionId, Executor executor) {
            return Tasks.forResult(null);
        }

        public Task<Void> submit(String sessionId, Executor executor) {
            return E(sessionId, executor);
        }
    }

    /** The sessions' folder (a File) and the reports' disk cache (a diskcache.DiskCache). */
    public static final class CrashFiles {
        public Object root;
        public Object cache;
    }
}
