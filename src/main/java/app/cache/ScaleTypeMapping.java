/*
 * Lookup table from ScaleMode ordinal to a case number: FILL is 1, FIT is 2, and any other
 * constant stays 0.
 */
package app.cache;

import app.image.ScaleMode;

public abstract class ScaleTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ScaleMode.values().length];
        mapping[ScaleMode.FILL.ordinal()] = 1;
        mapping[ScaleMode.FIT.ordinal()] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
