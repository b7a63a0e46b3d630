package extractor;

import java.util.List;

/**
 * Replacement for the NewPipe extractor's page of items (not served here): a search answer's
 * results and the token of the page after it (null on the last page).
 */
public final class SearchPage {
    public final List<ResultItem> items;
    public final PageToken next;

    public SearchPage(List<ResultItem> items, PageToken next) {
        this.items = items;
        this.next = next;
    }

    public List<ResultItem> items() {
        return items;
    }

    public PageToken nextPage() {
        return next;
    }
}
