package app.browser;

import android.content.DialogInterface;

/** The share dialog's dismissal (kind 0); no caller shows an action on it. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final ShareDialogController controller;
    public final int kind;

    public DismissListener(ShareDialogController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
