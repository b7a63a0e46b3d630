package extractor;

/**
 * The token of a search's next page: a loaded page hands it on (nextPage) and the next load is
 * asked for it (fetchPage); the search keeps it per query to continue paging. It is the URL that
 * asks for that page.
 */
public final class PageToken {
    public final String url;

    public PageToken(String url) {
        this.url = url;
    }
}
