/*
 * RecyclerView holder that keeps its ShortsHorizontalView typed, so binders can reach it without
 * casting itemView.
 */
package app.ui3;

import app.ui.ShortsHorizontalView;

public final class ListItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ShortsHorizontalView view;

    public ListItemHolder(ShortsHorizontalView shortsHorizontalView) {
        super(shortsHorizontalView);
        this.view = shortsHorizontalView;
    }
}
