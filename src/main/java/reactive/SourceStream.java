package reactive;

/**
 * A stream that the player's background loads are built from: subscribing hands the observer to
 * subscribeActual, which each stream fills in.
 */
public abstract class SourceStream implements ObservableSource {
    @Override
    public final void subscribe(Event observer) {
        subscribeActual(observer);
    }

    public abstract void subscribeActual(Event observer);
}
