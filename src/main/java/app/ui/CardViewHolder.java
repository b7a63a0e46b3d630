/*
 * Ties each pager card to its FrameContainer root, so binding can swap the page view inside it.
 */
package app.ui;

import app.ui3.FrameContainer;

public final class CardViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final FrameContainer container;

    public CardViewHolder(FrameContainer frameContainer) {
        super(frameContainer);
        this.container = frameContainer;
    }
}
