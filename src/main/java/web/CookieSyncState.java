package web;

/**
 * The session cookie last seen, so that a sync acts only when it changes.
 */
public final class CookieSyncState {
    public String url;
}
