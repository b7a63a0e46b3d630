package app.ui3;

/**
 * Maps each kl.c_2 ordinal to a case number from 1 to 5; unlisted constants stay 0.
 */
public abstract class BottomSheetStateMap {

    public static final int[] $EnumSwitchMapping$0 = new int[kl.c_2.values().length];

    static {
        $EnumSwitchMapping$0[kl.c_2.EXPANDED.ordinal()] = 1;
        $EnumSwitchMapping$0[kl.c_2.COLLAPSED.ordinal()] = 2;
        $EnumSwitchMapping$0[kl.c_2.ANCHORED.ordinal()] = 3;
        $EnumSwitchMapping$0[kl.c_2.HIDDEN.ordinal()] = 4;
        $EnumSwitchMapping$0[kl.c_2.DRAGGING.ordinal()] = 5;
    }

}
