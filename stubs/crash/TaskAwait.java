package crash;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for the crash reporter's task wait (Crashlytics is not served here): blocks the
 * calling thread, the main one too, until the task completes.
 */
public final class TaskAwait {
    private TaskAwait() {
    }

    /** The task's result; a failed task's error is thrown. */
    public static <T> T await(Task<T> task) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        task.addOnCompleteListener(Runnable::run, completed -> done.countDown());
        done.await();
        if (task.isCanceled()) {
            throw new CancellationException();
        }
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return task.getResult();
    }
}
