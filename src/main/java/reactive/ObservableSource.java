package reactive;

/**
 * A stream that hands its values, and then its end, to the Event that subscribes to it.
 */
public interface ObservableSource {
    void subscribe(Event observer);
}
