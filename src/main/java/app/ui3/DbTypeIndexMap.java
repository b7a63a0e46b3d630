package app.ui3;

/**
 * Maps ResultTypeFilter values to switch case indices.
 */
public abstract class DbTypeIndexMap {
    /**
     * Index 0 is left for values that are not mapped, so any ResultTypeFilter added later lands on 0.
     */
    public static final int[] dbTypeToIndex;

    static {
        dbTypeToIndex = new int[ResultTypeFilter.values().length];

        dbTypeToIndex[ResultTypeFilter.Default.ordinal()] = 1;
        dbTypeToIndex[ResultTypeFilter.LiveOnly.ordinal()] = 2;
        dbTypeToIndex[ResultTypeFilter.ChannelOnly.ordinal()] = 3;
        dbTypeToIndex[ResultTypeFilter.PlaylistOnly.ordinal()] = 4;
    }
}
