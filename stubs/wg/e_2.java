package wg;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import zg.b_2;

/**
 * Stand-in for Firebase Crashlytics' report callbacks (not served here): kind 10 ends a report's
 * send, deleting the report's file once it went out and telling whether it did.
 */
public final class e_2 implements Continuation<Object, Object> {
    public final Object a;
    public final int b;

    public e_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Object then(Task<Object> task) {
        if (!task.isSuccessful()) {
            return false;
        }
        ((b_2) task.getResult()).c.delete();
        return true;
    }
}
