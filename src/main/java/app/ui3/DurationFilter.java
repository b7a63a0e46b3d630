package app.ui3;

/**
 * The search filter on a video's length: any, short or long.
 */
public enum DurationFilter {
    Default,
    Short,
    Long
}
