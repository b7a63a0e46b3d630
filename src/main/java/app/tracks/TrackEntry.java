package app.tracks;

/**
 * One track of a stream as the player's menus map it: the value that the track stands for.
 */
public final class TrackEntry {
    public final Object value;

    public TrackEntry(Object value) {
        this.value = value;
    }
}
