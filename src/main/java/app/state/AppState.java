package app.state;

/** The web pages' shared state, handed out by AppHelper.getHelper(): the URL resolver's config. */
public final class AppState {
    /** The UrlResolver that the web clients check each URL against. */
    public Object config = new app.resolver.UrlResolver();
}
