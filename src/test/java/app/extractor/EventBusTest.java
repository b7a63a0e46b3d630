package app.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import reactive.Scheduler;
import reactive.Subscription;

/**
 * The bus's streams: an event posted with a code reaches the observers of that code on their
 * scheduler until they unsubscribe, and an observer that fails is handed its error and let go.
 */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void postedEventReachesObserverOfItsCodeOnTheScheduler() throws Exception {
        List<Object> seen = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        Subscription subscription = EventBus.instance.observe(1127)
                .observeOn(new Scheduler(Looper.getMainLooper()))
                .subscribe(o -> { seen.add(o); threads.add(Thread.currentThread()); }, o -> { });

        Thread poster = new Thread(() -> {
            EventBus.instance.post(1056);
            EventBus.instance.emit(new TimedEvent(1127, "value", null));
        });
        poster.start();
        poster.join();
        assertTrue(seen.isEmpty());
        ShadowLooper.idleMainLooper();

        assertEquals(1, seen.size());
        assertEquals("value", ((TimedEvent) seen.get(0)).value);
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));

        subscription.unsubscribe();
        EventBus.instance.post(1127);
        ShadowLooper.idleMainLooper();
        assertEquals(1, seen.size());
        assertTrue(subscription.isUnsubscribed());
    }

    @Test
    public void failingObserverGetsTheErrorAndIsUnsubscribed() {
        List<Object> errors = new ArrayList<>();
        IllegalStateException failure = new IllegalStateException();
        Subscription subscription = EventBus.instance.on(1243).subscribe(o -> { throw failure; }, errors::add);

        EventBus.instance.post(1243);
        EventBus.instance.post(1243);

        assertEquals(1, errors.size());
        assertEquals(failure, errors.get(0));
        assertTrue(subscription.isUnsubscribed());
    }
}
