package dialog;

import android.view.View;

/**
 * The scroll indicators of an alert dialog's content: the top one shows while the content can
 * still scroll up, the bottom one while it can still scroll down.
 */
public final class DialogController {

    private DialogController() {
    }

    public static void updateScrollIndicators(View content, View top, View bottom) {
        if (top != null) {
            top.setVisibility(content.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (bottom != null) {
            bottom.setVisibility(content.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
