package app.touch;

import androidx.recyclerview.widget.ItemTouchHelper;

/** A list's drag and swipe callback: RecyclerView's {@link ItemTouchHelper.Callback}. */
public abstract class TouchCallback extends ItemTouchHelper.Callback {
}
