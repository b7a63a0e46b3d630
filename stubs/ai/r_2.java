package ai;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the messaging library's reply handlers (Play cloud messaging is not served here):
 * kind 0 hands on the reply of a request, and a failed request's error.
 */
public final class r_2 implements Continuation<Object, Object> {
    public final Object a;
    public final int b;

    public r_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Object then(Task<Object> task) {
        return task.getResult();
    }
}
