/*
 * Pairs a shorts card view with the shorts list view that ItemAdapter kind 0 passes in when it
 * creates rows.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class RowViewHolder extends RecyclerView.ViewHolder {
	public final ShortsHorizontalView listener;
	public final ShortsCardView rowView;

	public RowViewHolder(final ShortsCardView rowView, final ShortsHorizontalView listener) {
		super(rowView);
		this.listener = listener;
		this.rowView = rowView;
	}
}
