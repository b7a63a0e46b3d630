package search;

/**
 * The search result that ContentLoader keeps a field for; no caller sets or reads a member of it.
 */
public final class SearchResult {
}
