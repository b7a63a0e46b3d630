package observers;

/**
 * Holds the object that an observer was made for and the kind of work it stands for; callers read
 * the object back through state.
 */
public final class Observer {
    public final Object state;
    public final int kind;

    public Observer(Object state, int kind) {
        this.state = state;
        this.kind = kind;
    }
}
