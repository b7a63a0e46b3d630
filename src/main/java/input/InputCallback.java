package input;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted to a focused view: kind 1 shows the soft keyboard for it; kind 4 makes the view clickable again.
 */
public final class InputCallback implements Runnable {
    public final View view;
    public final int kind;

    public InputCallback(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        InputMethodManager imm = (InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && this.kind == 1) {
            imm.showSoftInput(this.view, 0);
        }
        // Kind 4 lets a view that was made unclickable for a moment take clicks again.
        if (this.kind == 4) {
            this.view.setClickable(true);
        }
    }
}
