/*
 * Click listener for AlertDialogWrapper buttons, selected by the which code. Codes 1, 2 and any
 * other non-zero value forward the click to the dialog's buttonHandler. Code 0 notifies the
 * dialog's handler, then sends the stored message of whichever button was clicked.
 */
package app.web;

import android.os.Message;
import android.view.View;

public final class ButtonClickListener
        implements View.OnClickListener {
    public final int which;
    public final AlertDialogWrapper dialog;

    public ButtonClickListener(AlertDialogWrapper dialog, int which) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialogWrapper dialog;
        Message message;
        switch (which) {
            case 0 -> {
                dialog = this.dialog;
                // On every code-0 click, what=1 with the dialog as obj goes out before any button
                // message.
                dialog.handler.obtainMessage(1, dialog).sendToTarget();
                if (view == dialog.positiveButton && dialog.positiveMessage != null) {
                    // Message.obtain copies the template, so the stored message itself is never
                    // sent or recycled and later clicks can reuse it.
                    message = Message.obtain(dialog.positiveMessage);
                } else if (view == dialog.negativeButton && dialog.negativeMessage != null) {
                    message = Message.obtain(dialog.negativeMessage);
                } else if (view == dialog.neutralButton && dialog.neutralMessage != null) {
                    message = Message.obtain(dialog.neutralMessage);
                } else {
                    // A click on a view that is none of the three buttons, or on a button with no
                    // message, sends nothing further.
                    message = null;
                }
                if (message != null) {
                    message.sendToTarget();
                }
            }
            case 1 -> this.dialog.buttonHandler.onClick(view);
            case 2 -> this.dialog.buttonHandler.onClick(view);
            default -> this.dialog.buttonHandler.onClick(view);
        }
    }
}
