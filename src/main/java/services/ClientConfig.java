package services;

/**
 * A site service that the app reads from: the id that lookups match (MatchPredicate mode 0) and its
 * info, which holds the name that the lists show.
 */
public abstract class ClientConfig {
    public final int id;
    public final Info info;

    protected ClientConfig(final int id, final String name) {
        this.id = id;
        this.info = new Info(name);
    }

    /**
     * What a service tells about itself: its name.
     */
    public static final class Info {
        public final String name;

        public Info(final String name) {
            this.name = name;
        }
    }
}
