package registry;

/**
 * The one kind of entry that may be registered without an id.
 */
public class FallbackEntry extends Entry {
    public FallbackEntry(String kind) {
        super(-1, kind);
    }
}
