/*
 * A LinearLayoutManager whose overrides are final. It turns off predictive item animations and
 * catches and drops any Exception raised during onLayoutChildren, so a failed pass is not
 * rethrown. The int constructor sets the orientation with a null context and no reverse layout.
 */
package com.rennolix.mp4mp3.app;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerIMPL1 extends LinearLayoutManager {

    public LinearLayoutManagerIMPL1(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The int is the orientation; reverse layout stays off, so items start at the top or left
     * edge.
     */
    public LinearLayoutManagerIMPL1(int i) {
        super(null, i, false);
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // layout failures are ignored
        }
    }
}
