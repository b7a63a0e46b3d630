package app.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Drags and swipes a list's rows through its callback: RecyclerView's {@link ItemTouchHelper}. */
public final class TouchHelper extends ItemTouchHelper {
    public TouchHelper(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    /** Attaches to the list, or detaches when it is null. */
    public void attach(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
