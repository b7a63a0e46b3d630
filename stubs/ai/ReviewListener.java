package ai;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the listener on Play's in-app review request (Play's review library is not served
 * here). The stand-in manager's request always fails, so no review flow is launched and nothing
 * is shown.
 */
public final class ReviewListener implements OnCompleteListener<Object> {

    public ReviewListener(int kind, Object holder, Object activity, Object manager) {
    }

    @Override
    public void onComplete(Task<Object> task) {
    }
}
