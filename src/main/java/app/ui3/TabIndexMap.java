package app.ui3;

public abstract class TabIndexMap {
    /**
     * Maps each MainTab ordinal to a 1-based position; tabs not listed stay 0.
     */
    public static final int[] tabOrder = new int[MainTab.values().length];
    public static final int[] tabOrderCopy;

    static {
        MainTab home = MainTab.HOME;
        tabOrder[home.ordinal()] = 1;
        MainTab download = MainTab.DOWNLOAD;
        tabOrder[download.ordinal()] = 2;
        MainTab subscription = MainTab.SUBSCRIPTION;
        tabOrder[subscription.ordinal()] = 3;
        MainTab settings = MainTab.SETTINGS;
        tabOrder[settings.ordinal()] = 4;
        MainTab shofo = MainTab.SHOFO;
        tabOrder[shofo.ordinal()] = 5;
        // The second table holds the same values as the first, so changes must be made to both.
        tabOrderCopy = new int[MainTab.values().length];
        tabOrderCopy[home.ordinal()] = 1;
        tabOrderCopy[download.ordinal()] = 2;
        tabOrderCopy[subscription.ordinal()] = 3;
        tabOrderCopy[settings.ordinal()] = 4;
        tabOrderCopy[shofo.ordinal()] = 5;
    }
}
