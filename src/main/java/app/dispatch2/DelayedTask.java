package app.dispatch2;

import com.common.helper.ext.BaseDialogView;
import com.common.helper.ext.ProgressView;

/**
 * A task posted to run later on a view, picked by kind: 26 dismisses a pop-up dialog that has been
 * scrolled shut, 27 shows a load that has taken too long as failed. The other kinds that files post
 * come with their targets' classes.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26:
                ((BaseDialogView) target).dismiss();
                break;
            case 27:
                ((ProgressView) target).showError();
                break;
            default:
                break;
        }
    }
}
