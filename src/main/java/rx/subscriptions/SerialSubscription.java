/*
 * Keeps all unsubscription state inside holder, with no separate flag. Mode 0 marks itself closed
 * by storing the shared UNSUBSCRIBED action; mode 1 relies on the ReplaceableSubscription's own
 * state. replace swaps the current subscription by compare-and-set and disposes newcomers once
 * closed.
 */
package rx.subscriptions;

import functions.Action;
import functions.NoopAction;

import internal.ReplaceableSubscription;
import internal.UnsubscribedSentinel;

import java.util.concurrent.atomic.AtomicReference;

import reactive.Subscription;

/**
 * Type 0 holds an action that runs once on unsubscribe; type 1 holds a replaceable subscription.
 */
public final class SerialSubscription implements Subscription {

    /**
     * Shared sentinel compared by identity; passing it in as a real action would make a new
     * instance read as already unsubscribed and never run anything.
     */
    public static final NoopAction UNSUBSCRIBED = new NoopAction(1);

    public final int type;
    public final AtomicReference holder;

    public SerialSubscription(Action action) {
        type = 0;
        holder = new AtomicReference<Action>(action);
    }

    /**
     * Type 0 built here starts with a null action, which unsubscribe tolerates.
     */
    public SerialSubscription(int type) {
        this.type = type;
        switch (this.type) {
            case 1:
                this.holder = new ReplaceableSubscription();
                return;
            default:
                this.holder = new AtomicReference();
                return;
        }
    }

    @Override
    public boolean isUnsubscribed() {
        switch (this.type) {
            case 0:
                return holder.get() == UNSUBSCRIBED;
            default:
                return ((ReplaceableSubscription) holder).isUnsubscribed();
        }
    }

    @Override
    public void unsubscribe() {
        switch (this.type) {
            case 0:
                AtomicReference ref = holder;
                Action current = (Action) ref.get();
                NoopAction unsubscribed = UNSUBSCRIBED;
                // The plain get lets repeat calls skip the write; getAndSet then ensures only the
                // thread that swaps out a real action runs it, so two racing calls see the action
                // once and UNSUBSCRIBED once.
                if (current != unsubscribed) {
                    current = (Action) ref.getAndSet(unsubscribed);
                    if (current != null && current != unsubscribed) {
                        current.call();
                    }
                }

                return;
            default:
                ((ReplaceableSubscription) holder).unsubscribe();
        }
    }

    public void replace(Subscription subscription) {
        if (subscription != null) {
            AtomicReference ref = (ReplaceableSubscription) holder;

            Subscription curr;
            // Loops until compareAndSet succeeds, retrying whenever another thread changed the
            // holder between get and set; the displaced subscription is not unsubscribed here.
            do {
                curr = (Subscription) ref.get();
                // Once closed, the incoming subscription is unsubscribed at once instead of being
                // stored.
                if (curr == (Subscription) UnsubscribedSentinel.INSTANCE) {
                    if (subscription != null) {
                        subscription.unsubscribe();
                    }

                    return;
                }
            } while (!ref.compareAndSet(curr, subscription));

        } else {
            // Null is rejected up front, so the loop never stores null.
            throw new IllegalArgumentException("Subscription can not be null");
        }
    }
}
