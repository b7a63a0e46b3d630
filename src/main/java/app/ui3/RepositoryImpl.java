package app.ui3;

/**
 * AppHelper's repository: the factory it was built with, its name and its defaults.
 */
public final class RepositoryImpl implements Repository {
    public final Factory factory;
    public final String name;
    public final Defaults defaults;

    public RepositoryImpl(Factory factory, String name, Defaults defaults) {
        this.factory = factory;
        this.name = name;
        this.defaults = defaults;
    }
}
