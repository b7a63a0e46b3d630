/*
 * RecyclerView view holder that keeps its item view typed as a VideoCardsView.
 */
package app.ui3;

public final class ItemAdapter extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final VideoCardsView items;

    public ItemAdapter(VideoCardsView themeView) {
        super(themeView);
        this.items = themeView;
    }
}
