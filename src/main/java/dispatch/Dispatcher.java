package dispatch;

/**
 * Dispatches the work of one kind; the provider makes a new one for each holder.
 */
public final class Dispatcher {
    public final int kind;

    public Dispatcher(int kind) {
        this.kind = kind;
    }
}
