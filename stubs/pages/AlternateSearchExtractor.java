package pages;

import query.SearchRequest;
import services.ClientConfig;

/**
 * Replacement for the NewPipe extractor's music search page (not served here): a search whose
 * first content filter is the music one; its answer reads as any search's.
 */
public final class AlternateSearchExtractor extends SearchExtractor {
    public AlternateSearchExtractor(ClientConfig service, SearchRequest request) {
        super(service, request);
    }
}
