package com.travijuu.numberpicker.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ca.n_2;

/**
 * Stand-in for the number-picker view, which no registry serves here, with the members under the
 * names that the app's callers use: a plain layout that the app shows and hides, holding a value
 * {@code l} between {@code e} and {@code j} that steps by {@code k}, and the listener {@code s}
 * told of each change (none until one is set).
 */
public class NumberPicker extends LinearLayout {
    public int e = 0;
    public int j = Integer.MAX_VALUE;
    public int k = 1;
    public int l = 1;
    public n_2 s = (value, action) -> { };

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the value; one outside e..j is ignored. */
    public void b(int value) {
        if (value >= e && value <= j) {
            l = value;
        }
    }

    /** Puts the shown value back to the current one. */
    public void a() {
        b(l);
    }
}
