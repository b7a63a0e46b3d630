package app.ui3;

/**
 * A playlist as one entry of the home feed: its section flags, label and value, and the thumbnail
 * built from its first video (null for an empty playlist).
 */
public final class PlaylistCard {
    public final int flags;
    public final String label;
    public final String value;
    public final String thumbnailUrl;

    public PlaylistCard(int flags, String label, String value, String thumbnailUrl) {
        this.flags = flags;
        this.label = label;
        this.value = value;
        this.thumbnailUrl = thumbnailUrl;
    }
}
