/*
 * RecyclerView view holder that keeps its VideoHorizontalCardView in a typed field, so binding
 * code can reach the card without casting itemView.
 */
package app.ui3;

public final class SecondaryViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final VideoHorizontalCardView holder;

    public SecondaryViewHolder(VideoHorizontalCardView videoHorizontalCardView) {
        super(videoHorizontalCardView);
        this.holder = videoHorizontalCardView;
    }
}
