package app.media2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static strings.StringDecoder.decode;
import static strings.StringDecoder.table;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui3.AppContext;

/** A size in bytes as the format lists show it: whole bytes up to 1024, else the largest unit. */
@RunWith(RobolectricTestRunner.class)
public class NumberFormatsTest {
    @Before
    public void setUp() {
        AppContext.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void sizesTakeTheirUnit() {
        assertEquals(decode(-2389244540030068L, table), NumberFormats.formatBytes(0));
        assertEquals("512" + decode(-2389300374604916L, table), NumberFormats.formatBytes(512));
        assertTrue(NumberFormats.formatBytes(1536).endsWith(decode(-2389287489703028L, table)));
        assertTrue(NumberFormats.formatBytes(3145728).endsWith(decode(-2389274604801140L, table)));
        assertTrue(NumberFormats.formatBytes(2147483648.0).endsWith(decode(-2389261719899252L, table)));
    }
}
