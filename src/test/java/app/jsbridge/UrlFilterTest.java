package app.jsbridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui3.AppContext;

/** A page's URL is matched against the blocked and trusted domain lists by its host. */
@RunWith(RobolectricTestRunner.class)
public class UrlFilterTest {
    @Before
    public void setUp() {
        AppContext.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void urlMatchesByItsHost() {
        Set<String> domains = Collections.singleton("example.test");
        assertTrue(UrlFilter.matchesAny("https://m.example.test/watch?v=1", domains));
        assertFalse(UrlFilter.matchesAny("https://other.test/example.test", domains));
        assertFalse(UrlFilter.matchesAny("", domains));
    }
}
