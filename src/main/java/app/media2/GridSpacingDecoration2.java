/*
 * Sets item offsets for a three-span grid. View type 0 gets only a small bottom gap. Every other
 * item gets a larger bottom gap plus left and right insets chosen by its column, so neighbouring
 * cells share equal gaps. The column comes from replaying span sizes from the first adapter
 * position up to the item.
 */
package app.media2;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.ViewUtils;

public final class GridSpacingDecoration2 extends RecyclerView.ItemDecoration {
    public final int headerSpacing;
    public final int  spanCount;
    public final int spacing;
    public final GridLayoutManager.SpanSizeLookup spanSizeLookup;

    public GridSpacingDecoration2(Context ctx, GridLayoutManager.SpanSizeLookup lookup) {
        this.spacing = ViewUtils.dpToPx(12, ctx);
        this.headerSpacing = ViewUtils.dpToPx(8, ctx);
        this.spanSizeLookup = lookup;
        this.spanCount = 3;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        parent.getLayoutDirection();
        if (parent.getChildViewHolder(view).getItemViewType() == 0) {
            outRect.bottom = this.headerSpacing;
            return;
        }
        int i = this.spacing;
        outRect.bottom = i;
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        int position = viewHolder != null ? viewHolder.getAbsoluteAdapterPosition() : -1;
        // column of the item within its row, counted by span sizes
        int columns = -1;
        int s = 0;
        // Each item adds its span size to the running sum. Once the sum passes 3, a new row starts
        // with this item at column 0.
        for (int i2 = 0; i2 <= position; i2++) {
            int scanSpanSize = this.spanSizeLookup.getSpanSize(i2);
            s += scanSpanSize;
            if (s <= this.spanCount) {
                columns++;
            } else {
                s = scanSpanSize;
                columns = 0;
            }
        }
        // With a spacing of 36 px, columns 0, 1 and 2 get left insets 0, 12, 24 and right insets
        // 24, 12, 0, so each inner gap totals 36 px.
        outRect.left = (i * columns) / this.spanCount;
        outRect.right = i - (((columns + 1) * i) / this.spanCount);
    }
}
