/*
 * Four static lookup tables, filled once at class load, that turn search filter ordinals into
 * switch case numbers starting at 1. They cover duration, upload date, result type and sort order.
 * Constants not listed here stay 0.
 */
package app.ui3;

public abstract class SortEnumMappings {

    public static final int[] $EnumSwitchMapping$0 = new int[DurationFilter.values().length];

    /**
     * Assigned inside the static block; each array is sized to its own enum's constant count, so
     * every ordinal is a valid index.
     */
    public static final int[] $EnumSwitchMapping$1;

    public static final int[] $EnumSwitchMapping$2;

    public static final int[] $EnumSwitchMapping$3;

    static {
        // For example, DurationFilter.Long maps to 3.
        $EnumSwitchMapping$0[DurationFilter.Default.ordinal()] = 1;
        $EnumSwitchMapping$0[DurationFilter.Short.ordinal()] = 2;
        $EnumSwitchMapping$0[DurationFilter.Long.ordinal()] = 3;
        $EnumSwitchMapping$1 = new int[UploadDateFilter.values().length];
        $EnumSwitchMapping$1[UploadDateFilter.Default.ordinal()] = 1;
        $EnumSwitchMapping$1[UploadDateFilter.LastHour.ordinal()] = 2;
        $EnumSwitchMapping$1[UploadDateFilter.LastDay.ordinal()] = 3;
        $EnumSwitchMapping$1[UploadDateFilter.LastWeek.ordinal()] = 4;
        // LastMonth gets 5 and LastYear gets 6, the highest case in this table.
        $EnumSwitchMapping$1[UploadDateFilter.LastMonth.ordinal()] = 5;
        $EnumSwitchMapping$1[UploadDateFilter.LastYear.ordinal()] = 6;
        $EnumSwitchMapping$2 = new int[ResultTypeFilter.values().length];
        // Default maps to 1 in every table, so case 1 always means no filter choice.
        $EnumSwitchMapping$2[ResultTypeFilter.Default.ordinal()] = 1;
        $EnumSwitchMapping$2[ResultTypeFilter.LiveOnly.ordinal()] = 2;
        $EnumSwitchMapping$2[ResultTypeFilter.ChannelOnly.ordinal()] = 3;
        $EnumSwitchMapping$2[ResultTypeFilter.PlaylistOnly.ordinal()] = 4;
        $EnumSwitchMapping$3 = new int[SortOrder.values().length];
        $EnumSwitchMapping$3[SortOrder.Default.ordinal()] = 1;
        $EnumSwitchMapping$3[SortOrder.Relevance.ordinal()] = 2;
        $EnumSwitchMapping$3[SortOrder.UploadDate.ordinal()] = 3;
        $EnumSwitchMapping$3[SortOrder.ViewCount.ordinal()] = 4;
        // Rating gets 5, the last case in the sort order table.
        $EnumSwitchMapping$3[SortOrder.Rating.ordinal()] = 5;
    }

}
