/*
 * Adds spacing between cells of a grid RecyclerView so columns are evenly separated. Outer edges
 * get no gap, inner edges get half the fragment's itemSpacing each, and every cell gets the full
 * spacing below it. The column is found from the span sizes, and RTL layouts mirror the left and
 * right insets.
 */
package app.media2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.helper.ext.AllFragment;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final GridLayoutManager.SpanSizeLookup spanLookup;
    public final int spanCount;

    public GridSpacingDecoration(AllFragment fragment, GridLayoutManager.SpanSizeLookup spanLookup, int spanCount) {
        // Half the spacing goes on each side of an inner edge, so two neighbours together make one
        // full gap. For example, itemSpacing 24 gives 12 per side, and the int cast truncates 25
        // to 12.
        this.spacing = (int) (fragment.itemSpacing / 2.0f);
        this.spanLookup = spanLookup;
        this.spanCount = spanCount;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
        boolean rtl = parent.getLayoutDirection() == 1;
        int sp = this.spacing;
        outRect.bottom = sp * 2;
        RecyclerView.ViewHolder vh = parent.getChildViewHolder(view);
        // With no holder the position is -1, so the loop never runs and spanIdx stays -1. That
        // falls through to the middle-column branch whenever spanCount is at least 1.
        int pos = vh != null ? vh.getAbsoluteAdapterPosition() : -1;

        // Column of this item within its row, found by walking the span sizes up to it
        int spanIdx = -1;
        int cum = 0;
        for (int i = 0; i <= pos; ++i) {
            int size = this.spanLookup.getSpanSize(i);
            cum += size;
            // With spanCount 3 and four size-1 items, spanIdx runs 0, 1, 2. The fourth item pushes
            // cum to 4, which resets spanIdx to 0 and cum to 1. spanIdx counts items rather than
            // spans.
            if (cum <= this.spanCount) {
                ++spanIdx;
            } else { spanIdx = 0; cum = size; }
        }

        // The first column touches the start edge and gets no outer gap there. In RTL the start
        // edge is on the right, so the inset moves to the left side.
        if (spanIdx == 0) {
            if (rtl) {
                outRect.left = sp;
                outRect.right = 0;
            } else {
                outRect.left = 0;
                outRect.right = sp;
            }
        } else if (spanIdx == this.spanCount - 1) {
            if (rtl) {
                outRect.left = 0;
                outRect.right = sp;
            } else {
                outRect.left = sp;
                outRect.right = 0;
            }
        } else {
            // Middle columns get half a gap on both sides.
            outRect.left = sp;
            outRect.right = sp;
        }
    }
}
