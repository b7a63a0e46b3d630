/*
 * Runnable that, in mode 0, touches a static field of BaseDialogView and then posts event 1115 on
 * the shared EventBus; every other mode returns without doing anything.
 */
package app.media2;

import app.extractor.EventBus;
import com.common.helper.ext.BaseDialogView;

public final class DialogDismissTask implements Runnable {
    /**
     * Shared instance in mode 0, the only mode that has an effect.
     */
    public static final DialogDismissTask instance = new DialogDismissTask(0);

    public final int mode;

    public DialogDismissTask(int i) {
        this.mode = i;
    }

    private final void noop() {
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // loads BaseDialogView before the event is posted
                Object companion = BaseDialogView.scrollInterpolator;
                EventBus.instance.post(1115);
                return;
            }
            default:
                return;
        }
    }
}
