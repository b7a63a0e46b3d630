/*
 * Maps ExitAction ordinals to switch case numbers: NEED_TO_QUIT_APP gives 1 and NO_ACTION_REQUIRED
 * gives 2, while any other constant stays 0.
 */
package app.ui3;

public abstract class AppExitEnumMap {

    public static final int[] $EnumSwitchMapping$0 = new int[ExitAction.values().length];

    static {
        $EnumSwitchMapping$0[ExitAction.NEED_TO_QUIT_APP.ordinal()] = 1;
        $EnumSwitchMapping$0[ExitAction.NO_ACTION_REQUIRED.ordinal()] = 2;
    }

}
