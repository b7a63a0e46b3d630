package query;

import java.util.List;

/**
 * Replacement for the NewPipe extractor's search query (not served here): the URL that a search
 * asks and the content filters that it was built with.
 */
public final class SearchRequest {
    public final String url;
    public final List contentFilters;

    public SearchRequest(String url, String originalUrl, String query, List contentFilters, Object sortFilter) {
        this.url = url;
        this.contentFilters = contentFilters;
    }
}
