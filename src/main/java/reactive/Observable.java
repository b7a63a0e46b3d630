package reactive;

import java.util.function.Consumer;
import java.util.function.Function;

import app.function.Consumer2;

/**
 * A stream of values: source hands each value to the listener that it is given until the returned
 * Subscription is cancelled; observeOn moves the delivery onto a scheduler.
 */
public final class Observable {
    final Function<Consumer<Object>, Subscription> source;

    public Observable(Function<Consumer<Object>, Subscription> source) {
        this.source = source;
    }

    /** The same stream, each value handed on from the scheduler's thread. */
    public final Observable observeOn(Scheduler scheduler) {
        return new Observable(listener -> source.apply(value -> scheduler.schedule(() -> listener.accept(value))));
    }

    /**
     * Hands each value to onNext until the subscription is cancelled; a failure of onNext goes to
     * onError and ends the subscription.
     */
    public final Subscription subscribe(Consumer2 onNext, Consumer2 onError) {
        Subscriber subscriber = new Subscriber();
        subscriber.upstream = source.apply(value -> {
            if (subscriber.unsubscribed) {
                return;
            }
            try {
                onNext.call(value);
            } catch (Throwable e) {
                subscriber.unsubscribe();
                onError.call(e);
            }
        });
        if (subscriber.unsubscribed) {
            subscriber.upstream.unsubscribe();
        }
        return subscriber;
    }

    /** The subscription that subscribe returns; cancelling it cancels the source's too. */
    static final class Subscriber implements Subscription {
        volatile boolean unsubscribed;
        volatile Subscription upstream;

        @Override
        public void unsubscribe() {
            unsubscribed = true;
            Subscription upstream = this.upstream;
            if (upstream != null) {
                upstream.unsubscribe();
            }
        }

        @Override
        public boolean isUnsubscribed() {
            return unsubscribed;
        }
    }
}
