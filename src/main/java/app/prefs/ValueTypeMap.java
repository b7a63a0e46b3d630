/*
 * Precomputes a table from each ValueKind ordinal to a case number from 1 to 8, so a switch over
 * the enum can branch on that number; unassigned slots keep 0.
 */
package app.prefs;

import g1.ValueKind;

public abstract class ValueTypeMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[ValueKind.values().length];
        is[ValueKind.BOOLEAN.ordinal()] = 1;
        is[ValueKind.FLOAT.ordinal()] = 2;
        is[ValueKind.DOUBLE.ordinal()] = 3;
        is[ValueKind.INTEGER.ordinal()] = 4;
        is[ValueKind.LONG.ordinal()] = 5;
        is[ValueKind.STRING.ordinal()] = 6;
        is[ValueKind.STRING_SET.ordinal()] = 7;
        is[ValueKind.VALUE_NOT_SET.ordinal()] = 8;
        $EnumSwitchMapping$0 = is;
    }
}
