/*
 * Builds, once at class load, tables that map Screen ordinals to tab positions 1 to 5 for HOME,
 * DOWNLOAD, SUBSCRIPTION, SETTINGS and SHOFO. Every other screen maps to 0. Two tables with
 * identical contents are kept.
 */
package app.ui3;

public abstract class TabIndexMap {
    /**
     * Maps each Screen ordinal to a 1-based position; tabs not listed stay 0.
     */
    public static final int[] tabOrder = new int[Screen.values().length];
    /**
     * Holds the same values as tabOrder in a separate array, so writing to one never changes the
     * other.
     */
    public static final int[] tabOrderCopy;

    static {
        Screen home = Screen.HOME;
        tabOrder[home.ordinal()] = 1;
        Screen download = Screen.DOWNLOAD;
        tabOrder[download.ordinal()] = 2;
        Screen subscription = Screen.SUBSCRIPTION;
        tabOrder[subscription.ordinal()] = 3;
        Screen settings = Screen.SETTINGS;
        tabOrder[settings.ordinal()] = 4;
        Screen shofo = Screen.SHOFO;
        tabOrder[shofo.ordinal()] = 5;
        tabOrderCopy = new int[Screen.values().length];
        tabOrderCopy[home.ordinal()] = 1;
        tabOrderCopy[download.ordinal()] = 2;
        tabOrderCopy[subscription.ordinal()] = 3;
        tabOrderCopy[settings.ordinal()] = 4;
        tabOrderCopy[shofo.ordinal()] = 5;
    }
}
