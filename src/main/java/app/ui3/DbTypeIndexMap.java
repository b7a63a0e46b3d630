package app.ui3;

/**
 * Maps ContentFilter values to switch case indices.
 */
public abstract class DbTypeIndexMap {
    /**
     * Index 0 is left for values that are not mapped, so any ContentFilter added later lands on 0.
     */
    public static final int[] dbTypeToIndex;

    static {
        dbTypeToIndex = new int[ContentFilter.values().length];

        dbTypeToIndex[ContentFilter.Default.ordinal()] = 1;
        dbTypeToIndex[ContentFilter.LiveOnly.ordinal()] = 2;
        dbTypeToIndex[ContentFilter.ChannelOnly.ordinal()] = 3;
        dbTypeToIndex[ContentFilter.PlaylistOnly.ordinal()] = 4;
    }
}
