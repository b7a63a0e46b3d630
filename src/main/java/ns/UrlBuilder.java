package ns;

import app.feed.PageKind;
import app.feed.Section;

/** Wraps a feed URL into the Section that ClientContext.execute fetches (its title holds the URL). */
public final class UrlBuilder {
    public static final UrlBuilder builder = new UrlBuilder();

    public Section build(String url) {
        return new Section(null, url, PageKind.UNKNOWN, null, null, null);
    }
}
