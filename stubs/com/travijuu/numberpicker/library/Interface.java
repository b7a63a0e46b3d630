package com.travijuu.numberpicker.library;

import com.travijuu.numberpicker.library.Enums.ActionEnum;

/** Stand-in for the number-picker library's listener interfaces. */
public class Interface {
    public interface ValueChangedListener {
        void valueChanged(int value, ActionEnum action);
    }
}
