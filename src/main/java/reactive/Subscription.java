package reactive;

/**
 * A subscription to a stream of events that can be cancelled once.
 */
public interface Subscription {
    public void unsubscribe();

    public boolean isUnsubscribed();
}
