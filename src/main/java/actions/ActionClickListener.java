package actions;

import android.content.Intent;
import android.view.View;

import com.zaldaro.materialrating.MaterialFeedback;

/**
 * A dialog button's click, by kind: 1 sends the text typed in the feedback dialog, with the
 * dialog's subject and device description, through the mail app the user picks, then closes it.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object text;

    public ActionClickListener(int kind, Object owner, Object text, Object view) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        MaterialFeedback feedback = (MaterialFeedback) owner;
        Intent send = new Intent(Intent.ACTION_SEND).setType("message/rfc822")
                .putExtra(Intent.EXTRA_SUBJECT, feedback.subject)
                .putExtra(Intent.EXTRA_TEXT, text + feedback.deviceInfo);
        feedback.startActivity(Intent.createChooser(send, null));
        feedback.dismiss();
    }
}
