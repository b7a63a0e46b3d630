/*
 * Lets the user reorder CategoryAdapter rows by dragging them up or down; the movement flags give
 * no swipe directions. onMove moves the item inside the adapter's list and notifies the adapter so
 * the rows animate to their new places.
 */
package ui.style;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CategoryAdapter;

import code.neon.app.musicplayer.model.CategoryInfo;

public final class CategoryDragCallback extends ItemTouchHelper.Callback {
    public final CategoryAdapter adapter;

    /**
     * Removing at the old position and then inserting at the new one shifts the items in between
     * by one. Example: moving from 1 to 3 in [A, B, C, D] gives [A, C, D, B].
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getLayoutPosition();
        int toPosition = target.getLayoutPosition();
        CategoryAdapter categoryAdapter = adapter;
        CategoryInfo item = categoryAdapter.items.get(fromPosition);
        categoryAdapter.items.remove(fromPosition);
        categoryAdapter.items.add(toPosition, item);
        categoryAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Left empty because getMovementFlags grants no swipe directions.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    public CategoryDragCallback(CategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Fades the row in proportion to horizontal travel: at dX equal to half the width, alpha
        // is 0.5.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            final float alpha = 1F - Math.abs(dX) / recyclerView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState,
                isCurrentlyActive);
    }
}
