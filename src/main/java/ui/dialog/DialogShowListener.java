package ui.dialog;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.ui.PickerClickListener;

/**
 * The file picker's new folder dialog, once shown: its OK button hands the typed name to the
 * dialog's fragment (listener) through PickerClickListener mode 1.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    /** The new folder dialog's fragment, a NewItemFragment. */
    public final Object listener;
    public final EditText editText;

    public DialogShowListener(Object listener, EditText editText) {
        this.listener = listener;
        this.editText = editText;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        AlertDialog alertDialog = (AlertDialog) dialog;
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new PickerClickListener(this, editText, alertDialog));
    }
}
