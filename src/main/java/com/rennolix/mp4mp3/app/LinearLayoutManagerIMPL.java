/*
 * A LinearLayoutManager with predictive item animations turned off. Any Exception thrown while
 * laying out children is caught and dropped, so a failed layout pass does not propagate. The int
 * constructor takes the orientation, with a null context and reverse layout off.
 */
package com.rennolix.mp4mp3.app;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerIMPL extends LinearLayoutManager {

    public LinearLayoutManagerIMPL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The int is the orientation; passing false for reverse layout lays items out from the start
     * edge.
     */
    public LinearLayoutManagerIMPL(int i) {
        super(null, i, false);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // layout failures are ignored
        }
    }
}
