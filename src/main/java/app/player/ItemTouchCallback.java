/*
 * Drag and swipe rules for the player's queue list. Items can be dragged up or down to reorder
 * them and swiped right to remove them. Each change is applied to the controller's queue only when
 * a queue exists.
 */
package app.player;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.extractor.HtmlUtils;
import app.queue.PlayerState2;

public final class ItemTouchCallback extends ItemTouchHelper.Callback {
    public final PlayerEvent player;
    /**
     * 8 is ItemTouchHelper.RIGHT; 3 is UP (1) plus DOWN (2).
     */
    public int swipeFlags = 8;
    public int dragFlags = 3;

    public ItemTouchCallback(PlayerEvent playerEvent) {
        this.player = playerEvent;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return ItemTouchHelper.Callback.makeMovementFlags(this.dragFlags, this.swipeFlags);
    }

    /**
     * Takes the size of the default auto-scroll step and passes it to HtmlUtils.clamp with bounds
     * 10 and 25. The result then gets the sign of i3, the out-of-bounds amount, so when i3 is 0
     * the result is 0.
     */
    @Override
    public final int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int i, int i3, int i4, long j) {
        return HtmlUtils.clamp(Math.abs(super.interpolateOutOfBoundsScroll(recyclerView, i, i3, i4, j)), 10, 25) * ((int) Math.signum(i3));
    }

    /**
     * Long press does not start a drag, so drags have to be started another way.
     */
    @Override
    public final boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Items with different view types refuse to swap places.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        int layoutPosition = viewHolder.getLayoutPosition();
        int layoutPosition2 = target.getLayoutPosition();
        PlayerState2 playerState2 = this.player.controller.queue;
        if (playerState2 != null) {
            playerState2.move(layoutPosition, layoutPosition2);
        }
        // Returns true even when no queue is attached, so the list still treats the move as done.
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        PlayerState2 playerState2 = this.player.controller.queue;
        // -1 is RecyclerView.NO_POSITION, for example when the holder has already been removed
        // from the adapter.
        if (playerState2 == null || bindingAdapterPosition == -1) {
            return;
        }
        playerState2.remove(bindingAdapterPosition);
    }
}
