/*
 * Holds one shared EmptySubscription, built with mode 1, for callers to reuse.
 */
package rx.subscriptions;

import common.EmptySubscription;

public abstract class Subscriptions {

    public static final EmptySubscription EMPTY = new EmptySubscription(1);

}
