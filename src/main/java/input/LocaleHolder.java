package input;

import android.view.KeyEvent;
import android.view.View;

import com.common.helper.ext.BaseDialogView;

/**
 * The key listener of a pop-up dialog (kind 1): the back key hides the dialog.
 */
public final class LocaleHolder implements View.OnKeyListener {
    public final Object target;
    public LocaleHolder(Object target, int kind) {
        this.target = target;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            ((BaseDialogView) target).hide();
        }
        return true;
    }
}
