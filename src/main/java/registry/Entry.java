package registry;

/**
 * One registered item: its id (-1 when it has none) and its kind, which the registry's errors name.
 */
public class Entry {
    public final int id;
    public final String kind;

    public Entry(int id, String kind) {
        this.id = id;
        this.kind = kind;
    }
}
