package rx.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import reactive.Subscription;

/**
 * The action subscription runs its action once; the replaceable one hands its unsubscribe on to
 * whatever it holds and refuses new holdings afterwards.
 */
public class SerialSubscriptionTest {

    @Test
    public void runsTheActionOnceOnUnsubscribe() {
        AtomicInteger calls = new AtomicInteger();
        SerialSubscription subscription = new SerialSubscription(calls::incrementAndGet);
        assertFalse(subscription.isUnsubscribed());
        subscription.unsubscribe();
        subscription.unsubscribe();
        assertEquals(1, calls.get());
        assertTrue(subscription.isUnsubscribed());
    }

    @Test
    public void replaceableUnsubscribesItsHoldingAndLaterOnes() {
        SerialSubscription serial = new SerialSubscription(1);
        AtomicInteger calls = new AtomicInteger();
        SerialSubscription first = new SerialSubscription(calls::incrementAndGet);
        serial.replace(first);
        serial.unsubscribe();
        assertTrue(first.isUnsubscribed());
        assertTrue(serial.isUnsubscribed());

        SerialSubscription late = new SerialSubscription(calls::incrementAndGet);
        serial.replace(late);
        assertTrue(late.isUnsubscribed());
        assertEquals(2, calls.get());
        assertTrue(((Subscription) Subscriptions.EMPTY).isUnsubscribed());
    }

    @Test(expected = IllegalArgumentException.class)
    public void replaceRefusesNull() {
        new SerialSubscription(1).replace(null);
    }
}
