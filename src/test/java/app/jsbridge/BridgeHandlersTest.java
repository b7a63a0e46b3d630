package app.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.browser.TraceRecord;
import app.browser.TraceRecorder;
import app.exceptions.CompositeException;
import reactive.Subscription;
import strings.StringDecoder;

/**
 * The web page's bridge: the cookie call answers with the WebView's cookies, the subscription group
 * releases its members once, and traces are recorded per thread.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeHandlersTest {

    @Test
    public void cookieCallAnswersWithTheCookiesOfTheGivenUrl() throws Exception {
        CookieManager.getInstance().setCookie("https://example.test/", "sid=42");
        JSONObject call = new JSONObject().put(StringDecoder.decode(-2688805624024180L), "https://example.test/");
        List<Object> replies = new ArrayList<>();

        new GetCookieHandler().handle(call, "cb7", (id, ok, data, done) -> replies.addAll(Arrays.asList(id, ok, data, done)));

        assertEquals(Arrays.asList("cb7", true, "sid=42", true), replies);
    }

    /** A member that counts its unsubscribe calls and may throw. */
    static final class Member implements Subscription {
        final RuntimeException failure;
        int calls;

        Member(RuntimeException failure) {
            this.failure = failure;
        }

        @Override
        public void unsubscribe() {
            calls++;
            if (failure != null) throw failure;
        }

        @Override
        public boolean isUnsubscribed() {
            return calls > 0;
        }
    }

    @Test
    public void groupReleasesEveryMemberOnceAndReportsFailures() {
        Member a = new Member(null), b = new Member(null);
        CompositeSubscription group = new CompositeSubscription();
        group.subscriptions = new HashSet<>(Arrays.asList(a, b));
        group.unsubscribe();
        group.unsubscribe();
        assertEquals(1, a.calls);
        assertEquals(1, b.calls);
        assertTrue(group.isUnsubscribed());

        // One failure comes back as it was thrown, after the other members were released.
        IllegalStateException boom = new IllegalStateException("boom");
        Member c = new Member(null);
        try {
            CompositeSubscription.unsubscribeAll(new HashSet<>(Arrays.asList(new Member(boom), c)));
            fail();
        } catch (IllegalStateException e) {
            assertSame(boom, e);
        }
        assertEquals(1, c.calls);

        // Several failures come back together.
        try {
            CompositeSubscription.unsubscribeAll(new HashSet<>(Arrays.asList(
                    new Member(new IllegalStateException()), new Member(new IllegalArgumentException()))));
            fail();
        } catch (CompositeException e) {
            assertEquals(2, e.getSuppressed().length);
        }
    }

    @Test
    public void tracesAreJoinedAndNumberedPerThread() throws Exception {
        TraceRecorder.trace();
        TraceRecorder.trace("a", "b");
        TraceRecorder.trace("c");
        List<TraceRecord> mine = TraceRecorder.getInstance().entries;
        String sep = StringDecoder.decode(-2250615880617076L);
        assertEquals(2, mine.size());
        assertEquals("a" + sep + "b" + sep, mine.get(0).thread);
        assertEquals(0, mine.get(0).id);
        assertEquals(1, mine.get(1).id);

        Thread other = new Thread(() -> TraceRecorder.trace("x"));
        other.start();
        other.join();
        assertEquals(2, TraceRecorder.getInstance().entries.size());
    }
}
