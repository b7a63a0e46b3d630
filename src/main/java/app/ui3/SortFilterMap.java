package app.ui3;

public abstract class SortFilterMap {
    /**
     * Sized by the enum count so that every ordinal indexes safely. Constants not listed below map
     * to 0, and listed ones map from 1 to 6.
     */
    public static final int[] mapping = new int[UploadDateFilter.values().length];

    static {
        mapping[UploadDateFilter.Default.ordinal()] = 1;
        mapping[UploadDateFilter.LastHour.ordinal()] = 2;
        mapping[UploadDateFilter.LastDay.ordinal()] = 3;
        mapping[UploadDateFilter.LastWeek.ordinal()] = 4;
        mapping[UploadDateFilter.LastMonth.ordinal()] = 5;
        mapping[UploadDateFilter.LastYear.ordinal()] = 6;
    }
}
