package common;

import reactive.Subscription;

/**
 * A subscription that holds nothing and always reads as unsubscribed.
 */
public final class EmptySubscription implements Subscription {
    public final int kind;

    public EmptySubscription(int kind) {
        this.kind = kind;
    }

    @Override
    public final void unsubscribe() {
    }

    @Override
    public final boolean isUnsubscribed() {
        return true;
    }
}
