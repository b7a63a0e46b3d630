package app.tracks;

/**
 * A track list's entry as the player's menus map it: the value that the entry stands for.
 */
public final class IndexedList {
    public final Object value;

    public IndexedList(Object value) {
        this.value = value;
    }
}
