package actions;

import android.content.Intent;
import android.view.View;

import com.zaldaro.materialrating.MaterialFeedback;

import app.ui3.CommentViewHolder;
import bs.CommentItem;
import links.LinkUtils;

/**
 * A click, by kind: 1 (a dialog button) sends the text typed in the feedback dialog, with the
 * dialog's subject and device description, through the mail app the user picks, then closes it;
 * 8 (a comment's picture) opens the comment's link.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object text;

    public ActionClickListener(int kind, Object owner, Object text, Object view) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    public ActionClickListener(int kind, Object owner, Object text) {
        this(kind, owner, text, null);
    }

    @Override
    public final void onClick(View v) {
        if (kind == 8) {
            CommentViewHolder holder = (CommentViewHolder) owner;
            LinkUtils.openUrl(holder.itemView.getContext(), ((CommentItem) text).url);
            return;
        }
        MaterialFeedback feedback = (MaterialFeedback) owner;
        Intent send = new Intent(Intent.ACTION_SEND).setType("message/rfc822")
                .putExtra(Intent.EXTRA_SUBJECT, feedback.subject)
                .putExtra(Intent.EXTRA_TEXT, text + feedback.deviceInfo);
        feedback.startActivity(Intent.createChooser(send, null));
        feedback.dismiss();
    }
}
