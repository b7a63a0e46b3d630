package clicks;

import android.view.View;

import app.ui3.CommentViewHolder;
import app.ui3.CommentViewHolder2;
import bs.CommentItem;

/**
 * A tap on a comment row expands its full text, or trims it back to two lines.
 */
public final class CommentClickListener implements View.OnClickListener {
    public final CommentViewHolder holder;

    public CommentClickListener(CommentViewHolder holder, CommentItem item) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        CommentViewHolder2.toggleContent(holder);
    }
}
