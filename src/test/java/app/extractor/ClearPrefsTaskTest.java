package app.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static strings.StringDecoder.decode;
import static strings.StringDecoder.keys;

import android.content.SharedPreferences;
import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.Settings2;

/**
 * The sign-out check: without a session cookie the stored preferences are cleared, keeping only
 * the marker that the task writes; with one they stay. Event 1050 goes out on the bus either way.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearPrefsTaskTest {

    private final List<TimedEvent> events = new ArrayList<>();
    private final Consumer<TimedEvent> listener = events::add;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        EventBus.instance.listeners.add(listener);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences(decode(-2841023559961716L, keys), 0);
        prefs.edit().putString("user", "someone").commit();
    }

    @After
    public void tearDown() {
        EventBus.instance.listeners.remove(listener);
    }

    @Test
    public void withoutASessionThePreferencesAreClearedButTheMarker() {
        CookieManager.getInstance().removeAllCookies(null);

        ClearPrefsTask.INSTANCE.run();

        assertFalse(prefs.contains("user"));
        assertEquals(1, prefs.getInt(decode(-2841135229111412L, keys), 0));
        assertEquals(1, events.size());
        assertEquals(1050, events.get(0).code);
    }

    @Test
    public void aSessionCookieKeepsThePreferences() {
        CookieManager.getInstance().setCookie(Settings2.baseUrl, "SID=abc");

        ClearPrefsTask.INSTANCE.run();

        assertTrue(prefs.contains("user"));
        assertEquals(1, events.size());
        assertEquals(1050, events.get(0).code);
    }
}
