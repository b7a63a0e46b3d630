package search;

/**
 * The search parameters of a query: value holds them encoded for the request URL.
 */
public final class SearchParams {
    public String value;
}
