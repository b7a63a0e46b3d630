package registry;

/**
 * The one entry that may be registered without an id: it takes any id the others leave.
 */
public class FallbackEntry extends Entry {
    public FallbackEntry(String kind) {
        super(-1, kind);
    }
}
