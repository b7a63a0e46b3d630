/*
 * Wraps a view as a RecyclerView holder with no extra state or binding logic.
 */
package app.ui;

import android.view.View;

public final class PlainViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public PlainViewHolder(View view) {
        super(view);
    }
}
