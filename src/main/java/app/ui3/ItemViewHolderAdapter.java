/*
 * RecyclerView view holder whose item view is a VideoHorizontalCardView2, kept in a field for
 * direct access when binding.
 */
package app.ui3;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolderAdapter extends RecyclerView.ViewHolder {

    public final VideoHorizontalCardView2 card;

    public ItemViewHolderAdapter(VideoHorizontalCardView2 card) {
        super(card);
        this.card = card;
    }
}
