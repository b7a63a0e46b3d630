package internal;

import java.util.concurrent.atomic.AtomicReference;

import reactive.Subscription;

/**
 * Holds the current subscription; unsubscribing stores the UnsubscribedSentinel and unsubscribes
 * what was held, once.
 */
public final class ReplaceableSubscription extends AtomicReference<Subscription> implements Subscription {
    private static final long serialVersionUID = 995205034283130269L;

    @Override
    public final boolean isUnsubscribed() {
        return this.get() == UnsubscribedSentinel.INSTANCE;
    }

    @Override
    public final void unsubscribe() {
        Subscription current = this.get();
        if (current != UnsubscribedSentinel.INSTANCE) {
            current = this.getAndSet(UnsubscribedSentinel.INSTANCE);
            if (current != null && current != UnsubscribedSentinel.INSTANCE) {
                current.unsubscribe();
            }
        }
    }
}
