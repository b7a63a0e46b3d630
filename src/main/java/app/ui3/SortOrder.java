package app.ui3;

/**
 * The order that search results are sorted in.
 */
public enum SortOrder {
    Default,
    Relevance,
    UploadDate,
    ViewCount,
    Rating
}
