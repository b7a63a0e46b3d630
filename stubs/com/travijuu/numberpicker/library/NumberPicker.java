package com.travijuu.numberpicker.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the travijuu number-picker view, which no registry serves here: a plain layout
 * that the app shows and hides. It holds none of the library's own members.
 */
public class NumberPicker extends LinearLayout {
    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
