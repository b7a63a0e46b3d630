package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * ScopedProvider asks its provider once, keeps the value and lets the provider go.
 */
public class ScopedProviderTest {

    @Test
    public void asksTheProviderOnceAndKeepsTheValue() {
        int[] calls = {0};
        ScopedProvider scoped = new ScopedProvider();
        scoped.provider = () -> "value " + ++calls[0];

        assertEquals("value 1", scoped.get());
        assertEquals("value 1", scoped.get());
        assertEquals(1, calls[0]);
        assertNull(scoped.provider);
    }
}
