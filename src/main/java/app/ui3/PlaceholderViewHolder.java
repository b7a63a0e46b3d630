/*
 * RecyclerView view holder that only wraps a view and adds no bindings.
 */
package app.ui3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
