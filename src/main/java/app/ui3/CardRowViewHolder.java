/*
 * Wraps a VideoRowView as a RecyclerView row and keeps it in a typed field.
 */
package app.ui3;

public final class CardRowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final VideoRowView item;

    public CardRowViewHolder(VideoRowView view) {
        super(view);
        this.item = view;
    }
}
