package app.ui3;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The player queue's touch callback: a row swiped to either side leaves the queue through the
 * adapter, which tells its listener; rows are not reordered.
 */
public final class ItemMoveCallback extends ItemTouchHelper.SimpleCallback {
    public final DiffListAdapter adapter;

    public ItemMoveCallback(DiffListAdapter adapter) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.removeAt(viewHolder.getAdapterPosition());
    }
}
