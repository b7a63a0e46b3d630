/*
 * RecyclerView view holder that wraps a RowView and exposes it as a typed field.
 */
package app.ui3;

public final class ItemViewHolder5 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final RowView holder;

    public ItemViewHolder5(RowView rowView) {
        super(rowView);
        this.holder = rowView;
    }
}
