package app.ui3;

/**
 * The home screen's state that HomeActivity.getHomeState() hands out: the search's current query
 * and the one before it, which the search list compares before it loads the next page.
 */
public final class HomeState {
    public final Search search = new Search();

    /** The search's current and previous query. */
    public static final class Search {
        public String currentQuery;
        public String previousQuery;
    }
}
