package app.wrap;

/**
 * One lazily filled slot of AppContainer: target is the container it belongs to, value the service
 * that the first caller builds from it and every later caller reuses; id tells the slots apart.
 */
public final class PreferenceHolder {
    public final int id;
    public final Object target;
    public Object value;

    public PreferenceHolder(Object target, int id) {
        this.target = target;
        this.id = id;
    }
}
