package timeformat;

import static org.junit.Assert.assertEquals;

import java.time.Instant;
import java.util.Locale;

import org.junit.Test;

/**
 * Relative times: the unit is the largest one the difference fills, past and future read apart,
 * and the locale given (not the default) picks the words.
 */
public class CacheSourceTest {

    @Test
    public void picksTheUnitTheDifferenceFills() {
        CacheSource english = new CacheSource(Locale.ENGLISH);
        assertEquals("5 minutes ago", english.format(Instant.now().minusSeconds(300)));
        assertEquals("3 hours from now", english.format(Instant.now().plusSeconds(3 * 3600 + 100)));
        assertEquals("1 year ago", english.format(Instant.now().minusSeconds(86400L * 400)));
    }

    @Test
    public void formatsInTheGivenLocale() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.ENGLISH);
        try {
            assertEquals("vor 5 Minuten", new CacheSource(Locale.GERMAN).format(Instant.now().minusSeconds(300)));
        } finally {
            Locale.setDefault(before);
        }
    }
}
