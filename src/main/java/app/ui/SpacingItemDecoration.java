/*
 * RecyclerView decoration that zeroes the top and bottom offsets, adds rightSpacing after each
 * item and leftInset before the first adapter item. Views whose layout height is 0 are skipped.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int leftInset;
    public int rightSpacing;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State layoutState) {
        int right = this.rightSpacing;
        int left = this.leftInset;
        recyclerView.getAdapter().getItemCount();
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        int absoluteAdapterPosition = holder != null ? holder.getAbsoluteAdapterPosition() : -1;
        // Positions are counted from 1, so adapter position 0 gives 1 and gets the left inset. A
        // view without a holder gives -1 + 1 = 0 and gets none.
        int position = absoluteAdapterPosition + 1;
        // A view with height 0 keeps whatever offsets the rect already held.
        if (view.getLayoutParams().height != 0) {
            rect.top = 0;
            rect.bottom = 0;
            if (position == 1) {
                rect.left = left;
            }
            rect.right = right;
        }
    }
}
