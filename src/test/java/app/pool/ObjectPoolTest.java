package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import app.pool.sync.SynchronizedObjectPool;

/**
 * The instance pool hands back the latest released instance first, drops instances when full and
 * refuses one that it already holds.
 */
public class ObjectPoolTest {

    @Test
    public void releasedInstancesComeBackLastInFirstOut() {
        ObjectPool pool = new SynchronizedObjectPool(2);
        assertNull(pool.acquire());
        Object first = new Object();
        Object second = new Object();
        assertTrue(pool.release(first));
        assertTrue(pool.release(second));
        assertFalse(pool.release(new Object()));
        assertEquals(second, pool.acquire());
        assertEquals(first, pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void releasingAnInstanceTwiceFails() {
        ObjectPool pool = new ObjectPool(4);
        Object item = new Object();
        pool.release(item);
        try {
            pool.release(item);
            fail("the pool already holds it");
        } catch (IllegalStateException expected) {
        }
    }
}
