package com.travijuu.numberpicker.library;

/** Stand-in for the number-picker library's enums: how a value was changed. */
public class Enums {
    public enum ActionEnum {
        INCREMENT, DECREMENT, MANUAL
    }
}
