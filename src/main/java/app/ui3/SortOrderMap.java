/*
 * Maps SortOrder ordinals to the indexes 1 to 5, and any constant not set below keeps the default
 * 0.
 */
package app.ui3;

public abstract class SortOrderMap {
    public static final int[] sortIndex = new int[SortOrder.values().length];

    static {
        sortIndex[SortOrder.Default.ordinal()] = 1;
        sortIndex[SortOrder.Relevance.ordinal()] = 2;
        sortIndex[SortOrder.UploadDate.ordinal()] = 3;
        sortIndex[SortOrder.ViewCount.ordinal()] = 4;
        sortIndex[SortOrder.Rating.ordinal()] = 5;
    }
}
