package analysis;

import query.SearchRequest;

/**
 * Replacement for the NewPipe extractor's reading of a search's filters (not served here): its
 * first content filter, which picks the extractor that reads the answer.
 */
public final class FilterAnalyzer {
    private FilterAnalyzer() {
    }

    public static Object contentFilter(SearchRequest request) {
        return request.contentFilters.isEmpty() ? null : request.contentFilters.get(0);
    }
}
