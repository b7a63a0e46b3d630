/*
 * A plain RecyclerView holder that wraps a row view and adds no state.
 */
package app.ui3;

import android.view.View;

public final class RowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RowViewHolder(View view) {
        super(view);
    }
}
