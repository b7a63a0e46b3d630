package search;

import java.util.List;

import results.PageResult;

/**
 * A page of a query's search results, which ActivityConsumer puts in the search's result list.
 */
public final class SearchPageResult extends PageResult {
    public SearchPageResult(List items) {
        super(items);
    }
}
