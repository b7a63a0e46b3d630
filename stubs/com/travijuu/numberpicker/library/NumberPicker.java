package com.travijuu.numberpicker.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.travijuu.numberpicker.library.Enums.ActionEnum;
import com.travijuu.numberpicker.library.Interface.ValueChangedListener;

/**
 * Stand-in for the travijuu number-picker view, which no registry serves here: a plain layout
 * that the app shows and hides, holding a value from 0 up (no maximum is set) that steps by a
 * unit, and the listener told of each change (none until one is set).
 */
public class NumberPicker extends LinearLayout {
    private int minValue = 0;
    private int maxValue = Integer.MAX_VALUE;
    private int unit = 1;
    private int currentValue = 1;
    private ValueChangedListener valueChangedListener = (value, action) -> { };

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMin() {
        return minValue;
    }

    public int getMax() {
        return maxValue;
    }

    public int getUnit() {
        return unit;
    }

    public int getValue() {
        return currentValue;
    }

    /** A value outside min..max is ignored. */
    public void setValue(int value) {
        if (value >= minValue && value <= maxValue) {
            currentValue = value;
        }
    }

    /** Puts the shown value back to the current one. */
    public void refresh() {
        setValue(currentValue);
    }

    public ValueChangedListener getValueChangedListener() {
        return valueChangedListener;
    }
}
