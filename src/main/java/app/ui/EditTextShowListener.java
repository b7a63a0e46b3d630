/*
 * When a dialog is shown, schedules an InputCallback for its EditText on that view's message
 * queue.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import input.InputCallback;

public final class EditTextShowListener implements DialogInterface.OnShowListener {
    public final EditText editText;
    public final Context context;

    public EditTextShowListener(EditText editText, Context context) {
        this.editText = editText;
        this.context = context;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Context context = this.context;
        View view = this.editText;
        // Posting defers the callback until the view's already queued work, such as the dialog's
        // first layout pass, has run.
        view.post(new InputCallback(view, 1));
    }
}
