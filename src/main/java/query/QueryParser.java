package query;

import app.feed.PageKind;
import app.feed.Section;

/**
 * Makes the link that a ResultBuilder reads from a request's URL: a Section holding the URL in its
 * title, as YoutubeUrls makes them and MainServerApi.load fetches them.
 */
public final class QueryParser {
    public final Section parseRequest(final String url) {
        return new Section(null, url, PageKind.UNKNOWN, null, null, null);
    }
}
