/*
 * Row holder that keeps its ChannelRowView in a field for binding code to reach.
 */
package app.ui3;

import androidx.recyclerview.widget.RecyclerView;

public final class CommentsFooterHolder extends RecyclerView.ViewHolder {
    public final ChannelRowView adapter;

    public CommentsFooterHolder(ChannelRowView bind) {
        super(bind);
        adapter = bind;
    }
}
