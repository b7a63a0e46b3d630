package app.ui3;

/**
 * The search filter on when a video was uploaded.
 */
public enum UploadDateFilter {
    Default,
    LastHour,
    LastDay,
    LastWeek,
    LastMonth,
    LastYear
}
