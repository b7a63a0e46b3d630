/*
 * RecyclerView view holder whose item view is a MediaRowView, kept in a field for direct access
 * when binding.
 */
package app.ui3;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderAdapter extends RecyclerView.ViewHolder {

    public final MediaRowView row;

    public ViewHolderAdapter(MediaRowView row) {
        super(row);
        this.row = row;
    }
}
