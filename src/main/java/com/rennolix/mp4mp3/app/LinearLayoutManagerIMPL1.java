package com.rennolix.mp4mp3.app;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import s2.RecyclerState;

/**
 * Same behaviour as LinearLayoutManagerIMPL: J0 returns false and layout exceptions are swallowed.
 */
public class LinearLayoutManagerIMPL1 extends LinearLayoutManager {

    public LinearLayoutManagerIMPL1(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public LinearLayoutManagerIMPL1(int i) {
        super(i);
    }

    @Override
    public final boolean J0() {
        return false;
    }

    @Override
    public final void k0(androidx.recyclerview.widget.e_2 recycler, RecyclerState state) {
        try {
            super.k0(recycler, state);
        } catch (Exception e) {
            // layout failures are ignored
        }
    }
}
