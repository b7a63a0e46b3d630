package app.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reactive.Subscription;

/**
 * The bus's streams: an observer hears only its code, and one that fails is handed its error and
 * let go.
 */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void failingObserverGetsTheErrorAndIsUnsubscribed() {
        List<Object> errors = new ArrayList<>();
        IllegalStateException failure = new IllegalStateException();
        Subscription subscription = EventBus.instance.on(1243).subscribe(o -> { throw failure; }, errors::add);

        EventBus.instance.post(1244); // another code passes it by
        assertTrue(errors.isEmpty());
        EventBus.instance.post(1243);
        EventBus.instance.post(1243);

        assertEquals(1, errors.size());
        assertEquals(failure, errors.get(0));
        assertTrue(subscription.isUnsubscribed());
    }
}
