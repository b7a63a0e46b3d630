/*
 * Holds a lookup table from sliding panel states to switch case numbers, filled once when the
 * class is loaded.
 */
package app.ui3;

/**
 * Maps each com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState ordinal to a case number from 1 to 5; unlisted constants stay 0.
 */
public abstract class BottomSheetStateMap {

    /**
     * Sized to the number of PanelState constants, so every ordinal is a valid index into it.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.values().length];

    static {
        $EnumSwitchMapping$0[com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.EXPANDED.ordinal()] = 1;
        $EnumSwitchMapping$0[com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.COLLAPSED.ordinal()] = 2;
        $EnumSwitchMapping$0[com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.ANCHORED.ordinal()] = 3;
        $EnumSwitchMapping$0[com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.HIDDEN.ordinal()] = 4;
        // DRAGGING receives 5, the highest case number in the table.
        $EnumSwitchMapping$0[com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.DRAGGING.ordinal()] = 5;
    }

}
