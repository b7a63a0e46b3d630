package app.ui3;

/**
 * Recycler holder that keeps its row of video cards as a typed field.
 */
public final class CardsViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final HorizontalCardsView items;

    public CardsViewHolder(HorizontalCardsView horizontalCardsView) {
        super(horizontalCardsView);
        this.items = horizontalCardsView;
    }
}
