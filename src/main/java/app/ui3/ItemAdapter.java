package app.ui3;

/**
 * Adapter that keeps the cards view it was built with.
 */
public final class ItemAdapter extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final HorizontalCardsView items;

    public ItemAdapter(HorizontalCardsView themeView) {
        super(themeView);
        this.items = themeView;
    }
}
