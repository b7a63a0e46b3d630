package internal;

import reactive.Subscription;

/**
 * The marker a ReplaceableSubscription holds once it is unsubscribed.
 */
public enum UnsubscribedSentinel implements Subscription {
    INSTANCE;

    @Override
    public void unsubscribe() {
    }

    @Override
    public boolean isUnsubscribed() {
        return true;
    }
}
