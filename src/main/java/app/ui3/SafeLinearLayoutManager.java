/*
 * A LinearLayoutManager built with no context, in the given orientation and not reversed. It
 * swallows any exception thrown while laying out children.
 */
package app.ui3;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SafeLinearLayoutManager extends LinearLayoutManager {

    public SafeLinearLayoutManager(int i) {
        super(null, i, false);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // Layout failures are ignored.
        }
    }
}
