package store;

/**
 * A store known by its name.
 */
public class NamedStore {
    public final String name;

    public NamedStore(String name) {
        this.name = name;
    }
}
