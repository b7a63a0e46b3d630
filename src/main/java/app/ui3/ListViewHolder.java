/*
 * Plain RecyclerView holder that wraps an item view and adds no fields.
 */
package app.ui3;

import android.view.View;

public final class ListViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ListViewHolder(View itemView) {
        super(itemView);
    }
}
