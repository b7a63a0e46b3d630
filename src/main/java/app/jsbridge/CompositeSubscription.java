/*
 * Groups subscriptions so a single unsubscribe call ends them all, at most once. The flag is
 * volatile so a finished unsubscribe is seen without locking, and the set is detached under the
 * lock before its members are released.
 */
package app.jsbridge;

import java.util.ArrayList;
import java.util.HashSet;

import app.exceptions.CompositeException;
import reactive.Subscription;

public final class CompositeSubscription implements Subscription {
    public volatile boolean unsubscribed;
    public HashSet subscriptions;

    @Override
    public final boolean isUnsubscribed() {
        return unsubscribed;
    }

    @Override
    public final void unsubscribe() {
        // Fast path: once unsubscribed, later calls return without taking the lock; the check
        // repeats inside because two threads can both pass this one.
        if (!unsubscribed) {
            synchronized (this) {
                if (unsubscribed) {
                    return;
                }
                unsubscribed = true;
                // Taking and nulling the set under the lock hands it to exactly one caller, so no
                // member is unsubscribed twice.
                HashSet s = subscriptions;
                subscriptions = null;
                unsubscribeAll(s);
            }
        }
    }

    /**
     * Unsubscribes every member even if some throw, then rethrows: one failure as-is (checked ones
     * wrapped), several as one CompositeException.
     */
    public static void unsubscribeAll(HashSet subscriptions) {
        // A null set, as after the first unsubscribe, is a no-op.
        if (subscriptions == null) {
            return;
        }
        ArrayList<Throwable> es = null;
        for (final Subscription s : (HashSet<Subscription>) subscriptions) {
            try {
                s.unsubscribe();
            } catch (Throwable e) {
                if (es == null) {
                    es = new ArrayList<Throwable>();
                }
                es.add(e);
            }
        }
        if (es != null && !es.isEmpty()) {
            if (es.size() == 1) {
                final Throwable ex = es.get(0);
                if (ex instanceof RuntimeException)
                    throw (RuntimeException) ex;
                else if (ex instanceof Error)
                    throw (Error) ex;
                else
                    throw new RuntimeException(ex);
            } else {
                throw new CompositeException(es);
            }
        }
    }
}
