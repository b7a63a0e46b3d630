/*
 * Wraps a RowView as a RecyclerView view holder and keeps a typed reference to it.
 */
package app.ui3;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterViewHolder extends RecyclerView.ViewHolder {

	public final RowView adapter;

	public AdapterViewHolder(RowView adapter) {
		super(adapter);
		this.adapter = adapter;
	}
}
