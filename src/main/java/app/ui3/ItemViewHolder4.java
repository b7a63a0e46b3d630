/*
 * Wraps a RowView as the RecyclerView item view and also keeps it in a field of its own type.
 */
package app.ui3;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder4 extends RecyclerView.ViewHolder {
    public final RowView adapter;

    public ItemViewHolder4(RowView adapter) {
        super(adapter);
        this.adapter = adapter;
    }
}
