/*
 * RecyclerView view holder that only wraps a view and adds no state.
 */
package app.ui3;

import android.view.View;

public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
