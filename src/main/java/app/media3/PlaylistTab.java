package app.media3;

/**
 * A service that PreferenceInitializer takes from the service registry, through
 * MediaUtils.tabHolder, before it reads the search preference; it calls none of its members.
 */
public final class PlaylistTab {
}
