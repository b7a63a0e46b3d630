/*
 * Grid layout manager built without a Context; it swallows exceptions from child layout and turns
 * off predictive item animations.
 */
package com.rennolix.mp4mp3.app;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutManagerImpl extends GridLayoutManager {
    public GridLayoutManagerImpl(int spanCount, int orientation) {
        super(null, spanCount, orientation, false);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A failing layout pass is abandoned silently, leaving children as they were.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // Exceptions thrown during layout are ignored.
        }
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        // Returning false makes RecyclerView skip the pre-layout pass that predictive animations
        // need.
        return false;
    }
}
