package app.ui3;

/**
 * The search filter on the kind of result: any, live videos, channels or playlists.
 */
public enum ResultTypeFilter {
    Default,
    LiveOnly,
    ChannelOnly,
    PlaylistOnly
}
