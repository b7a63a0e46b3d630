/*
 * Does nothing when a dialog is dismissed, and ignores the dialog argument.
 */
package app.ui3;

import android.content.DialogInterface;

public final class DialogDismissListener implements android.content.DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
