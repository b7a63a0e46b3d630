package com.rennolix.mp4mp3.app;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import s2.RecyclerState;

/**
 * Returns false from J0 and swallows any exception thrown during layout, so a failed pass leaves
 * the list unchanged instead of crashing.
 */
public class LinearLayoutManagerIMPL extends LinearLayoutManager {

    public LinearLayoutManagerIMPL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public LinearLayoutManagerIMPL(int i) {
        super(i);
    }

    @Override
    public boolean J0() {
        return false;
    }

    @Override
    public void k0(androidx.recyclerview.widget.e_2 recycler, RecyclerState state) {
        try {
            super.k0(recycler, state);
        } catch (Exception e) {
            // layout failures are ignored
        }
    }
}
