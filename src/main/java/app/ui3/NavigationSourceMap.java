/*
 * Numbers NavigationSource values 1 to 3 by ordinal for switch use. Any other source maps to 0.
 */
package app.ui3;

public abstract class NavigationSourceMap {
    public static final int[] SWITCH_MAP = new int[NavigationSource.values().length];

    static {
        SWITCH_MAP[NavigationSource.APP_LAUNCH.ordinal()] = 1;
        SWITCH_MAP[NavigationSource.SEARCH_OPEN.ordinal()] = 2;
        SWITCH_MAP[NavigationSource.FAVORITES_OPEN.ordinal()] = 3;
    }
}
