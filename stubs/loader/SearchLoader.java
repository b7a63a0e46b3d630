package loader;

import java.io.IOException;

import extractor.SearchPage;
import pages.SearchExtractor;
import query.SearchRequest;
import services.ClientConfig;

/**
 * Replacement for the NewPipe extractor's search info (not served here): the first page of a
 * search.
 */
public final class SearchLoader {
    private SearchLoader() {
    }

    public static SearchPage firstPage(ClientConfig service, SearchRequest request) throws IOException {
        return new SearchExtractor(service, request).fetchPage(null);
    }
}
