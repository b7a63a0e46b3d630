/*
 * RecyclerView view holder that only wraps the given item view.
 */
package app.ui3;

import android.view.View;

public final class PlayerItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public PlayerItemViewHolder(View view) {
        super(view);
    }
}
